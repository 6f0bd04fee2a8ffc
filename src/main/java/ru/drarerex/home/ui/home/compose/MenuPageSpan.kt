/*
 * Adapts a per-item span function to an index-based one. Each call looks up items[index] and
 * passes it, with the scope, to span.
 */
package ru.drarerex.home.ui.home.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import ru.drarerex.core.model.network.HomeMenu

class MenuPageSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<HomeMenu>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
