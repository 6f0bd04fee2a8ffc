/*
 * Runs the avatar tab of the profile screen as an Orbit MVI container. When the container is
 * created it loads the account balances, levels, quest groups and achievements from the profile
 * repository and reduces them into TabAvatarScreenState. The view sends every event through
 * process, which hands it to a handler that logs an analytics event and then changes the
 * achievement modal state, posts a navigation side effect, or buys a level. A level purchase posts
 * its message and then runs loadData again, so the tab refreshes after each buy.
 */
package ru.drarerex.profile.ui.profile.tab_avatar

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Achievement
import ru.drarerex.core.model.network.Achievements
import ru.drarerex.core.model.network.GameQuestGroupNew
import ru.drarerex.core.model.network.ProfileGameLevel
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core_ui.utils.formatToDelimiter
import ru.drarerex.profile.model.AchievementItem
import ru.drarerex.profile.model.AchievementsTab
import ru.drarerex.profile.ui.achievements.AchievementsFragment
import ru.drarerex.profile.ui.quests.QuestsFragment
import kotlin.math.max

class TabAvatarViewModel(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(),
    ContainerHost<TabAvatarScreenState, TabAvatarSideEffect> {

    companion object {
        /**
         * How many achievements go into the preview block; any further elements are listed as
         * separate items.
         */
        private const val MAX_ACHIEVEMENTS = 4
    }

    override val container = container<TabAvatarScreenState, TabAvatarSideEffect>(
        TabAvatarScreenState(screenState = ScreenState.Loading())
    ) {
        // Runs when the container is created, so the initial Loading state is replaced either by
        // data or, on failure, by None.
        loadData()
    }

    /**
     * The view's single entry point. OnScreenInit only logs the screen opening, because data
     * loading is started by the container rather than by this action.
     */
    fun process(action: TabAvatarViewAction) {
        when (action) {
            is TabAvatarViewAction.OnScreenInit -> processScreenInit()
            is TabAvatarViewAction.OnQuestsClick -> processOnQuestsClick()
            is TabAvatarViewAction.OnQuestClick -> processQuestClick(action.quest)
            is TabAvatarViewAction.OnAchievementsClick -> processOnAchievementsClick()
            is TabAvatarViewAction.OnCompletedAchievementsClick -> processCompletedAchievementsClick()
            is TabAvatarViewAction.OnAchievementClick -> processAchievementClick(action.achievement)
            is TabAvatarViewAction.OnAchievementModalDismiss -> processAchievementModalDismiss()
            is TabAvatarViewAction.OnLevelBuyClick -> processLevelBuyClick(action.level)
        }
    }

    private fun loadData() = intent {
        try {
            // await suspends the intent until the Rx source emits, and any error it raises is
            // handled by the catch below.
            profileRepository.getProfileAvatarBottom()
                .await().let { avatarBottom ->
                    reduce {
                        state.copy(
                            screenState = ScreenState.None,
                            coins = avatarBottom.account.coins.formatToDelimiter(),
                            bonuses = avatarBottom.account.bonuses.formatToDelimiter(),
                            levels = avatarBottom.levels,
                            questGroups = avatarBottom.questGroups,
                            achievements = avatarBottom.achievements.toAchievementItems(),
                        )
                    }
                }
        } catch (e: Throwable) {
            // On a load error the loading state is cleared and a message is shown
            reduce { state.copy(screenState = ScreenState.None) }
            // Only a ClientException passes its message on; any other error posts ShowMessage with
            // a null msg.
            postSideEffect(
                TabAvatarSideEffect.ShowMessage(
                    msg = if (e is ClientException) e.message else null
                )
            )
        }
    }

    /**
     * The list starts with a preview block only when something is completed. For example,
     * totalCompleted 6 with 10 elements gives a PreviewBlock of the first 4 with 2 additional,
     * then 6 Element items. totalCompleted 3 clamps the additional count to 0. When totalCompleted
     * is 0, every element becomes a plain Element.
     */
    private fun Achievements.toAchievementItems(): List<AchievementItem> {
        val achievementItems = mutableListOf<AchievementItem>()
        if (totalCompleted > 0) {
            val additionalAchievements = max(0, totalCompleted - MAX_ACHIEVEMENTS)
            val achievementsPreview = elements.take(MAX_ACHIEVEMENTS)
            val achievements = elements.drop(MAX_ACHIEVEMENTS)
            achievementItems.add(AchievementItem.PreviewBlock(achievementsPreview, additionalAchievements))
            achievementItems.addAll(achievements.map { AchievementItem.Element(it) })
        } else elements.forEach { achievement ->
            achievementItems.add(AchievementItem.Element(achievement))
        }
        return achievementItems
    }

    private fun processAchievementClick(achievement: Achievement) = intent {
        analyticsManager.logEvent("click", "block", "achievements", achievement.id.toString(), "avatar")

        // Opens the achievement modal keyed by the achievement id; processAchievementModalDismiss
        // hides it again.
        reduce {
            state.copy(
                achievementModal = state.achievementModal.copy(
                    data = achievement.id,
                    state = ModalState.EXPANDED
                )
            )
        }
    }

    private fun processAchievementModalDismiss() = intent {
        reduce {
            state.copy(achievementModal = state.achievementModal.hiddenState())
        }
    }

    /**
     * Opens AchievementsFragment on its COMPLETED tab, whereas processOnAchievementsClick opens it
     * with default arguments.
     */
    private fun processCompletedAchievementsClick() = intent {
        analyticsManager.logEvent("click", "block", "group_achievements", screen = "avatar")

        postSideEffect(
            TabAvatarSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = AchievementsFragment.newInstance(tab = AchievementsTab.COMPLETED)
                )
            )
        )
    }

    private fun processLevelBuyClick(level: ProfileGameLevel) = intent {
        // The level number is logged as the event value, not the level id.
        analyticsManager.logEvent("click", "button", "buy_level", level.number, "avatar")

        try {
            // A purchase without a microalert still posts ShowMessage, with an empty string;
            // failures post null instead.
            profileRepository.buyLevel(level.id).await().let { purchase ->
                val message = purchase.microalert?.message ?: ""

                postSideEffect(
                    TabAvatarSideEffect.ShowMessage(
                        msg = message
                    )
                )
            }
            // The reload starts its own intent and never sets Loading, so the current content
            // stays visible until fresh balances and levels replace it. A failed purchase skips
            // the reload.
            loadData()
        } catch (e: Throwable) {
            // Same error mapping as loadData: only a ClientException supplies text.
            val message = if (e is ClientException) e.message else null

            postSideEffect(
                TabAvatarSideEffect.ShowMessage(
                    msg = message
                )
            )
        }
    }

    private fun processOnAchievementsClick() = intent {
        analyticsManager.logEvent("click", "button", "all_achievements", screen = "avatar")

        postSideEffect(
            TabAvatarSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = AchievementsFragment.newInstance()
                )
            )
        )
    }

    private fun processOnQuestsClick() = intent {
        analyticsManager.logEvent("click", "button", "all_assignments", screen = "avatar")

        postSideEffect(
            TabAvatarSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = QuestsFragment.newInstance()
                )
            )
        )
    }

    private fun processQuestClick(quest: GameQuestGroupNew) = intent {
        // Passes the quest id to QuestsFragment.newInstance, unlike processOnQuestsClick, which
        // passes no arguments.
        analyticsManager.logEvent("click", "block", "assignments_group", quest.id.toString(), "avatar")

        postSideEffect(
            TabAvatarSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = QuestsFragment.newInstance(id = quest.id)
                )
            )
        )
    }

    /**
     * Not wrapped in intent, so the event is logged directly on the caller's thread with no state
     * or side effect.
     */
    private fun processScreenInit() {
        analyticsManager.logEvent("open", "screen", "avatar")
    }
}
