/*
 * User inputs from the header: tapping the avatar or the Troika bind button.
 */
package ru.drarerex.profile.ui.profile.header_profile

sealed class HeaderProfileViewAction {
    data object OnAvatarClick : HeaderProfileViewAction()

    data object OnTroikaBindClick : HeaderProfileViewAction()
}
