/*
 * Shows a list of quest groups and opens a quest when one is tapped, using Orbit MVI state and
 * side effects. Creating the container starts the first load, and the retry action runs the same
 * load again. A successful load puts the groups in state and selects the group whose id matches
 * the constructor id. A failed load switches to an error state. Tapping a quest logs an analytics
 * event and posts a navigation side effect that pushes the quest screen.
 */
package ru.drarerex.profile.ui.quests

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameQuestNew
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.profile.ui.quest.QuestFragment

class QuestsViewModel(
    private val id: Long?,
    private val questRepository: IQuestRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<QuestsScreenState, QuestsSideEffect> {

    /**
     * The block runs when the container is created, so the screen starts in Loading and fetches
     * once per view model instance.
     */
    override val container =
        container<QuestsScreenState, QuestsSideEffect>(QuestsScreenState(ScreenState.Loading())) {
            loadData()
        }

    private fun processScreenInit() {
        analyticsManager.logEvent("open", "screen", "game_assignments")
    }

    /**
     * Retry reruns the initial load inside a new intent. The state stays as it was until the load
     * finishes.
     */
    private fun processRetryClick() = intent {
        loadData()
    }

    private fun processQuestClick(quest: GameQuestNew) =
        intent {
            analyticsManager.logEvent(
                "click",
                "block",
                "assignment",
                quest.id.toString(),
                "game_assignments"
            )

            // Navigation goes out as a one-shot side effect rather than state, so it does not run
            // again when the state is collected anew.
            postSideEffect(QuestsSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(QuestFragment.newInstance(quest.id))))
        }

    /**
     * The Rx single from the repository is awaited inside the intent coroutine, and any throwable
     * ends in the error branch.
     */
    private fun loadData() = intent {
        try {
            val quests = questRepository.getQuestsGroupsExpanded().await()
            // index of the group requested on open, -1 if absent
            val selectedGroupIndex = quests.elements.indexOfFirst { it.id == id }

            // State is copied positionally: screen state, groups, then selected index. Both -1
            // (not found) and 0 become 0, so a missing id selects the first group; a match at
            // index 3 stays 3.
            reduce {
                state.copy(
                    ScreenState.None,
                    quests.elements,
                    if (selectedGroupIndex <= 0) 0 else selectedGroupIndex
                )
            }
        } catch (e: Throwable) {
            // Only a ClientException supplies a title. Any other failure gives a null title with
            // the old groups kept.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    /**
     * Every view action comes in through this single entry point.
     */
    fun process(action: QuestsViewAction) {
        when (action) {
            is QuestsViewAction.OnScreenInit -> processScreenInit()
            is QuestsViewAction.OnRetryClick -> processRetryClick()
            is QuestsViewAction.OnQuestStageClick -> processQuestClick(action.quest)
        }
    }
}
