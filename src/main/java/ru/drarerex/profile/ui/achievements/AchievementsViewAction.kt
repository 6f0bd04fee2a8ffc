/*
 * Events the fragment sends to AchievementsViewModel.process, where a click carries the tapped
 * achievement itself.
 */
package ru.drarerex.profile.ui.achievements

import ru.drarerex.core.model.network.GameAchievement

sealed class AchievementsViewAction {

    data object OnScreenInit : AchievementsViewAction()

    data class OnAchievementClick(val achievement: GameAchievement) : AchievementsViewAction()

    object OnAchievementModalDismiss : AchievementsViewAction()

    object OnRetryClick : AchievementsViewAction()
}
