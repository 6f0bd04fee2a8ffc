/*
 * Taps passed to AchievementViewModel.process: one retries the load, the other is the screen's
 * action button.
 */
package ru.drarerex.profile.ui.achievement

sealed class AchievementViewAction() {
    data object OnRetryClick : AchievementViewAction()
    data object OnActionClick : AchievementViewAction()
}
