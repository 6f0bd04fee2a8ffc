/*
 * One-off events the header emits: opening an avatar-source choice or forwarding a navigation
 * action.
 */
package ru.drarerex.profile.ui.profile.header_profile

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class HeaderProfileSideEffect {
    data object ShowAvatarSourceDialog : HeaderProfileSideEffect()

    data class OnNavigationAction(val action: MainNavigationAction) : HeaderProfileSideEffect()
}
