/*
 * One-off events the view model emits, collected by the fragment through collectSideEffect.
 */
package ru.drarerex.profile.ui.achievements

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class AchievementsSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : AchievementsSideEffect()
}
