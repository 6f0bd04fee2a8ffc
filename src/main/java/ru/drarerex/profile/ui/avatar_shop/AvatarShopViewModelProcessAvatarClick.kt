/*
 * Shows a tapped shop item in the detail panel of the selected tab, in one reduce call. The item's
 * flags choose the button kind. The selected tab, or under purchases the item type, chooses which
 * panel fields are overwritten.
 */
package ru.drarerex.profile.ui.avatar_shop

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.AvatarItemType
import ru.drarerex.profile.model.AvatarButton
import ru.drarerex.profile.model.HeaderTab

private suspend fun Syntax<AvatarShopScreenState, AvatarShopSideEffect>.processAvatarClick(
    item: AvatarItem,
) = reduce {
    // The first matching flag wins. An item that is both chosen and owned shows CHOSEN, and an
    // owned item with a price of 100 shows OWNED rather than the price. Only an unowned item with
    // a null price falls through to FREE.
    val button = when {
        item.chosen -> AvatarButton.CHOSEN
        item.owned -> AvatarButton.OWNED
        item.price != null -> AvatarButton.Price(item.price)
        else -> AvatarButton.FREE
    }

    // Only the panel of the selected tab is replaced. Copy keeps every field that is not listed,
    // so the other panels and any unlisted fields stay as they were.
    when (state.selectedTab) {
        AvatarShopTab.CHARACTERS -> {
            state.copy(
                characterTab = state.characterTab.copy(
                    name = item.name,
                    model = item.model,
                    fullsize = item.image.fullsize,
                    button = button,
                    id = item.id,
                    productId = item.productId
                ),
            )
        }

        AvatarShopTab.BACKGROUNDS -> {
            state.copy(
                backgroundTab = state.backgroundTab.copy(
                    image = item.image.fullsize,
                    button = button,
                    id = item.id,
                    productId = item.productId
                ),
            )
        }

        // The purchases tab holds both kinds, so the item type decides what goes into its single
        // panel: character fields (name, model, full-size image) or the background image. A
        // background leaves the panel's earlier name and model in place.
        AvatarShopTab.PURCHASES -> when (item.type) {
            AvatarItemType.CHARACTER -> state.copy(
                purchaseTab = state.purchaseTab.copy(
                    name = item.name,
                    model = item.model,
                    fullsize = item.image.fullsize,
                    button = button,
                    id = item.id,
                    productId = item.productId
                ),
            )

            AvatarItemType.BACKGROUND -> state.copy(
                purchaseTab = state.purchaseTab.copy(
                    image = item.image.fullsize,
                    button = button,
                    id = item.id,
                    productId = item.productId
                ),
            )
        }
    }
}
