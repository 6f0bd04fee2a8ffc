/*
 * Loads one achievement by id when the container is created and exposes it as screen state, which
 * starts as Loading. A successful fetch fills every field and sets ScreenState.None; any failure
 * sets Error instead. Retry runs the same load again, and the screen sends its actions through
 * process.
 */
package ru.drarerex.profile.ui.achievement

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IQuestRepository

class AchievementViewModel(
    private val id: Long,
    private val questRepository: IQuestRepository,
) : ViewModel(), ContainerHost<AchievementScreenState, AchievementSideEffect> {

    override val container = container<AchievementScreenState, AchievementSideEffect>(
        initialState = AchievementScreenState(
            screenState = ScreenState.Loading(),
        ),
        onCreate = {
            loadData()
        },
    )

    private fun loadData() = intent {
        try {
            // await suspends the intent until the Rx source completes, and an error it emits lands
            // in the catch below.
            val achievement = questRepository.getAchievement(id = id).await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    name = achievement.name,
                    body = achievement.body,
                    image = achievement.image,
                    message = achievement.message,
                    progress = achievement.progress,
                )
            }
        } catch (e: Throwable) {
            // Only a ClientException gives the error a title; any other exception leaves the title
            // null, so its message never reaches the screen.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    private fun processActionClick() = intent {
        //todo достижения
    }

    private fun processRetryClick() = intent {
        loadData()
    }

    fun process(action: AchievementViewAction) {
        when (action) {
            is AchievementViewAction.OnActionClick -> processActionClick()
            is AchievementViewAction.OnRetryClick -> processRetryClick()
        }
    }
}
