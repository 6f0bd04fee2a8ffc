/*
 * Side-effect type for the achievement container; its one case wraps a main navigation action.
 */
package ru.drarerex.profile.ui.achievement

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class AchievementSideEffect() {
    data class OnNavigationAction(val action: MainNavigationAction) : AchievementSideEffect()
}
