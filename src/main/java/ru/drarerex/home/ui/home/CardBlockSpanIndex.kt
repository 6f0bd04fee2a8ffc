/*
 * Lets a span function written per card serve a grid that asks by position, by looking the index
 * up in items before calling it.
 */
package ru.drarerex.home.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import ru.drarerex.home.model.HomeCardItem

// Adapts a per-item span function to the grid's index-based lookup.
class CardBlockSpanIndex(
    private val span: kotlin.jvm.functions.Function2<LazyGridItemSpanScope, HomeCardItem, GridItemSpan>,
    private val items: List<HomeCardItem>
) : kotlin.jvm.functions.Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside items throws here.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
