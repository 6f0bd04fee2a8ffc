/*
 * Drives the achievements screen as an Orbit MVI container: the UI sends actions through process,
 * which routes each one to a handler that logs analytics, reduces AchievementsScreenState, or
 * both. On creation it starts loading ongoing and completed achievements, opens the achievement
 * modal when an id is given, and records the starting tab. Every state change goes through reduce
 * on the shared container state, copying only the fields the handler owns. A load failure becomes
 * an error screen state, and the retry action starts the load again.
 */
package ru.drarerex.profile.ui.achievements

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.profile.model.AchievementsTab

class AchievementsViewModel(
    private val id: Long?,
    private val tab: AchievementsTab,
    private val questRepository: IQuestRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<AchievementsScreenState, AchievementsSideEffect> {
    /**
     * The creation block runs when the container is first used; loadData is launched as its own
     * intent, so the modal and tab reductions below do not wait for the network calls.
     */
    override val container: Container<AchievementsScreenState, AchievementsSideEffect> = container(
        AchievementsScreenState(
            screenState = ScreenState.None,
        ),
    ) {
        loadData()

        // A non-null id opens the modal for that achievement at once, possibly before any
        // achievement lists have loaded; null leaves the modal as it is in the initial state.
        if (id != null) {
            reduce {
                state.copy(
                    achievementModal = state.achievementModal.copy(
                        data = id,
                        state = ModalState.EXPANDED,
                    ),
                )
            }
        }

        reduce {
            state.copy(initialTabIndex = tab.value)
        }
    }

    private fun loadData() = intent {
        try {
            // The two requests run one after the other, so if the first one fails the second is
            // never made and the catch block handles the failure.
            val ongoingAchievements: GameAchievements =
                questRepository.getAchievements(completed = false).await()
            val completedAchievements: GameAchievements =
                questRepository.getAchievements(completed = true).await()

            reduce {
                // distinctBy keeps the first element for each id, so elements with ids 1, 1, 2
                // become two entries with ids 1 and 2.
                state.copy(
                    screenState = ScreenState.None,
                    allAchievements = ongoingAchievements.elements.distinctBy { achievement -> achievement.id },
                    achievedAchievements = completedAchievements.elements.distinctBy { achievement -> achievement.id },
                )
            }
        } catch (e: Throwable) {
            // Only a ClientException passes its message on as the title; any other Throwable, such
            // as an IOException, gives Error(title = null). Lists already in state are kept,
            // because only screenState is copied.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    /**
     * Only logs the screen-open event; unlike the other handlers it runs directly rather than
     * inside an intent and leaves the state unchanged.
     */
    private fun processScreenInit() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "game_achievements",
        )
    }

    private fun processRetryClick() = intent {
        loadData()
    }

    private fun processAchievementClick(
        achievement: GameAchievement,
    ) = intent {
        // The click is logged before the modal state changes, with the achievement id sent as a
        // string value.
        analyticsManager.logEvent(
            action = "click",
            category = "block",
            label = "achievements",
            value = achievement.id.toString(),
            screen = "game_achievements",
        )

        reduce {
            state.copy(
                achievementModal = state.achievementModal.copy(
                    data = achievement.id,
                    state = ModalState.EXPANDED,
                ),
            )
        }
    }

    /**
     * Replaces only the modal part of the state with the result of its hiddenState call.
     */
    private fun processAchievementModalDismiss() = intent {
        reduce {
            state.copy(
                achievementModal = state.achievementModal.hiddenState(),
            )
        }
    }

    /**
     * The single public entry point: each branch hands the action, or the achievement it carries,
     * to one private handler.
     */
    fun process(action: AchievementsViewAction) {
        when (action) {
            is AchievementsViewAction.OnScreenInit -> processScreenInit()
            is AchievementsViewAction.OnRetryClick -> processRetryClick()
            is AchievementsViewAction.OnAchievementClick -> processAchievementClick(action.achievement)
            is AchievementsViewAction.OnAchievementModalDismiss -> processAchievementModalDismiss()
        }
    }
}
