/*
 * Maps a grid index to the content type that the given lambda returns for that item.
 */
package ru.drarerex.profile.ui.avatar_shop

import ru.drarerex.core.model.network.AvatarItem

class PurchasesItemsContentType(private val contentType: (item: AvatarItem) -> Any?, private val items: List<AvatarItem>) : (Int) -> Any? {
    override fun invoke(p1: Int) = contentType(items[p1])
}
