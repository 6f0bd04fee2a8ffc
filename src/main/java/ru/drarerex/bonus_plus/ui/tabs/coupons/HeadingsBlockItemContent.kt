/*
 * Draws the heading at a given index of a fixed list, replacing a missing name or image with an
 * empty string.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.drarerex.core.model.network.CouponsHeading

class HeadingsBlockItemContent(
    private val items: List<CouponsHeading>,
    private val onClick: (CouponsHeading) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val heading = items[index]
        val title = heading.name ?: ""
        val imageUrl = heading.image ?: ""
        // The click lambda captures this heading, so onClick gets the item that was drawn.
        Heading(
            title,
            imageUrl,
            heading.textColor,
            { onClick(heading) },
        )
    }
}
