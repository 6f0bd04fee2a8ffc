/*
 * Events the header avatar screen can raise; each case is a stateless singleton object.
 */
package ru.drarerex.profile.ui.profile.header_avatar

sealed class HeaderAvatarViewAction {
    data object OnScreenInit : HeaderAvatarViewAction()
    data object OnPurchaseClick : HeaderAvatarViewAction()
    data object OnShopClick : HeaderAvatarViewAction()
    data object OnQuestsClick : HeaderAvatarViewAction()
}
