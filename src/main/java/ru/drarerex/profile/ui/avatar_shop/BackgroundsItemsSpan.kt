/*
 * Adapts a span lambda written against one AvatarItem to the grid's index-based form. It looks up
 * items at the index and runs the lambda inside the grid's span scope.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ru.drarerex.core.model.network.AvatarItem

class BackgroundsItemsSpan(private val span: LazyGridItemSpanScope.(item: AvatarItem) -> GridItemSpan, private val items: List<AvatarItem>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan =
        p1.span(items[p2])
}
