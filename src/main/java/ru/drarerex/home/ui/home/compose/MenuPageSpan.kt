package ru.drarerex.home.ui.home.compose

import e0.b0_2
import e0.c_2

import ru.drarerex.core.model.network.HomeMenu

class MenuPageSpan(
    private val span: (b0_2, Any) -> c_2,
    private val items: List<HomeMenu>,
) : (b0_2, Int) -> c_2 {
    /**
     * Maps a grid index to its menu item before asking for the span. An index outside items
     * throws.
     */
    override fun invoke(scope: b0_2, index: Int): c_2 {
        return span(scope, items[index])
    }
}
