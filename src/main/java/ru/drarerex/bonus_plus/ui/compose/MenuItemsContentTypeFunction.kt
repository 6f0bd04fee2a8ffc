/*
 * Maps a row index to a lazy-list content type by applying contentType to the menu entry at that
 * index in items.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusMenu

class MenuItemsContentTypeFunction(
    private val contentType: (BonusPlusMenu) -> Any?,
    private val items: List<BonusPlusMenu>
): (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }

}
