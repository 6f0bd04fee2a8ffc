/*
 * Maps a row index to a lazy-list key by applying key to the menu entry at that index in items.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusMenu

class MenuItemsKeyFunction(
    private val key: (BonusPlusMenu) -> Any,
    private val items: List<BonusPlusMenu>
): (Int) -> Any {

    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }

}
