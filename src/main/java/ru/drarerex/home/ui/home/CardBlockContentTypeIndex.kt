package ru.drarerex.home.ui.home

import ru.drarerex.home.model.HomeCardItem

// Adapts a per-item content type function to the grid's index-based lookup.
class CardBlockContentTypeIndex(
    private val contentType: kotlin.jvm.functions.Function1<HomeCardItem, Any?>,
    private val items: List<HomeCardItem>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * The index must be in range for items, and the type is whatever contentType returns for that
     * item, null included.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
