/*
 * Maps a grid index to contentType applied to the HomeMenu at that index.
 */
package ru.drarerex.home.ui.home.compose

import ru.drarerex.core.model.network.HomeMenu

class MenuPageContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<HomeMenu>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
