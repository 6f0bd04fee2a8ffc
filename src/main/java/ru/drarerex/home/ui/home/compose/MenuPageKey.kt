/*
 * Maps an index to key(items[index]); an index outside items throws.
 */
package ru.drarerex.home.ui.home.compose

import ru.drarerex.core.model.network.HomeMenu

class MenuPageKey(
    private val key: (Any) -> Any,
    private val items: List<HomeMenu>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
