package ru.drarerex.home.ui.home

import ru.drarerex.home.model.HomeCardItem

// Adapts a per-item key function to the grid's index-based lookup.
class CardBlockKeyIndex(
    private val key: kotlin.jvm.functions.Function1<HomeCardItem, Any?>,
    private val items: List<HomeCardItem>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * The index must be in range for items, or items[index] throws; the grid's item count has to
     * come from this same list.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
