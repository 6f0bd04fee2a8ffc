/*
 * Drives the quest detail screen through an Orbit MVI container. The state starts as Loading, and
 * creating the container loads the quest for `id` from the repository. A successful load or a
 * failure is reduced into `QuestScreenState`. UI events enter through `process`, which routes each
 * `QuestViewAction` to its handler.
 */
package ru.drarerex.profile.ui.quest

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IQuestRepository

class QuestViewModel(
    private val id: Long,
    private val questRepository: IQuestRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<QuestScreenState, QuestSideEffect> {

    override val container = container<QuestScreenState, QuestSideEffect>(
        initialState = QuestScreenState(
            screenState = ScreenState.Loading(),
        ),
        onCreate = {
            loadData()
        }
    )

    private fun loadData() = intent {
        try {
            // await suspends the intent until the Rx source emits, and a failure from that source
            // is thrown here so the catch below handles it.
            val questDetails = questRepository.getQuestDetails(id).await()
            // Setting ScreenState.None clears the loading indicator at the same moment the quest
            // fields are copied in.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    name = questDetails.name,
                    brief = questDetails.brief,
                    coins = questDetails.coins,
                    stages = questDetails.stages
                )
            }
        } catch (e: Throwable) {
            // Only a ClientException supplies its message as the error title; any other throwable
            // produces a null title.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    private fun processActionClick() = intent {
    }

    private fun processRetryClick() = intent {
        // The state is not set back to Loading first, so an earlier Error stays visible until this
        // reload finishes.
        loadData()
    }

    private fun processScreenInit() {
        // This runs directly on the caller rather than inside an intent; an id of 42 is logged as
        // "42".
        analyticsManager.logEvent("open", "screen", "game_assignment", id.toString())
    }

    fun process(action: QuestViewAction) {
        when (action) {
            is QuestViewAction.OnScreenInit -> processScreenInit()
            is QuestViewAction.OnActionClick -> processActionClick()
            is QuestViewAction.OnRetryClick -> processRetryClick()
        }
    }

}
