/*
 * Defines the closed set of events the avatar shop screen can send, so an exhaustive when over
 * AvatarShopViewAction must handle each one.
 */
package ru.drarerex.profile.ui.avatar_shop

import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.network.AvatarItem

sealed class AvatarShopViewAction {
    data class OnMenuClick(
        val menu: AvatarShopTab
    ) : AvatarShopViewAction()

    /**
     * Click events for characters, purchases and backgrounds each carry the tapped AvatarItem.
     */
    data class OnCharacterClick(
        val item: AvatarItem
    ) : AvatarShopViewAction()

    data class OnPurchasesClick(
        val item: AvatarItem
    ) : AvatarShopViewAction()

    data class OnBackgroundClick(
        val item: AvatarItem
    ) : AvatarShopViewAction()

    /**
     * Payload-free events are singleton data objects.
     */
    data object OnRetryClick : AvatarShopViewAction()

    data object OnActionClick : AvatarShopViewAction()

    data object OnScreenInit : AvatarShopViewAction()

    /**
     * Paging is requested separately for each of the three item lists.
     */
    data object OnCharactersLoadMore : AvatarShopViewAction()

    data object OnPurchasesLoadMore : AvatarShopViewAction()

    data object OnBackgroundsLoadMore : AvatarShopViewAction()
}
