/*
 * Maps a grid index to the key that the given lambda returns for that item.
 */
package ru.drarerex.profile.ui.avatar_shop

import ru.drarerex.core.model.network.AvatarItem

class BackgroundsItemsKey(private val key: (item: AvatarItem) -> Any, private val items: List<AvatarItem>) : (Int) -> Any {
    override fun invoke(p1: Int) = key(items[p1])
}
