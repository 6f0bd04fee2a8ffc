/*
 * One-off effects of the header avatar screen; the only kind wraps a navigation action.
 */
package ru.drarerex.profile.ui.profile.header_avatar

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class HeaderAvatarSideEffect {
    data class OnNavigationAction(
        val action: MainNavigationAction,
    ) : HeaderAvatarSideEffect()
}
