/*
 * Events the avatar tab emits beside its state: a message that may be null, or a navigation action
 * to pass on.
 */
package ru.drarerex.profile.ui.profile.tab_avatar

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class TabAvatarSideEffect {
    data class ShowMessage(val msg: String?) : TabAvatarSideEffect()
    data class OnNavigationAction(val action: MainNavigationAction) : TabAvatarSideEffect()
}
