/*
 * Draws one row of a lazy coupon list: it looks up the coupon at the given index in items and
 * passes its fields and two click handlers to CouponItem. First it merges the composer's change
 * checks for the item scope and the index into a dirty mask, and it skips the whole row when that
 * mask says nothing has changed. The click and like handlers are remembered in the composer in a
 * fixed order, click first and then like. Each one is rebuilt only when its outer callback or the
 * coupon instance changes, so recompositions reuse the same handler objects.
 */
package ru.drarerex.bonus_plus.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.drarerex.core.model.network.BonusPlusCoupon

class CouponItemContent(
    private val items: List<BonusPlusCoupon>,
    private val onCouponClick: (Long) -> Unit,
    private val onCouponLikeClick: (BonusPlusCoupon) -> Unit
): (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val it = p1
        val i = p2
        var `$composer` = p3
        var `$dirty` = p4
        // The composer is asked only when the caller left these bits unset: 0x4 means the scope
        // changed and 0x2 means it did not. The index check below works the same way with 0x20 and
        // 0x10.
        if ((p4 and 0x6) == 0) {
            `$dirty` = `$dirty` or if (p3.changed(it)) 0x4 else 0x2
        }
        if ((p4 and 0x30) == 0) {
            `$dirty` = `$dirty` or if (p3.changed(i)) 0x20 else 0x10
        }
        // The body runs unless the masked flags equal 0x92. For example, a dirty value of 0x12
        // masks to 0x12, so the body runs.
        if (p3.shouldExecute((`$dirty` and 0x93) != 0x92, `$dirty` and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // This throws IndexOutOfBoundsException when i is outside items.
            val item = items[i]
            `$composer`.startReplaceGroup(1421378855)
            // The non-short-circuit or makes both change checks run every time, even after the
            // first one reports a change.
            val clickInvalid = `$composer`.changed(onCouponClick) or `$composer`.changedInstance(item)
            var onClick = `$composer`.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on first
            // composition.
            if (clickInvalid || onClick === Composer.Empty) {
                onClick = CouponClickHandler(onCouponClick, item)
                `$composer`.updateRememberedValue(onClick)
            }
            val likeInvalid = `$composer`.changed(onCouponLikeClick) or `$composer`.changedInstance(item)
            var onLikeClick = `$composer`.rememberedValue()
            if (likeInvalid || onLikeClick === Composer.Empty) {
                onLikeClick = CouponLikeHandler(onCouponLikeClick, item)
                `$composer`.updateRememberedValue(onLikeClick)
            }
            CouponItem(
                modifier = null,
                isLiked = item.favourited,
                title = item.name,
                imageUrl = item.image ?: "",
                price = item.price,
                badge = item.badge,
                cashback = item.cashback,
                onClick = onClick as () -> Unit,
                onLikeClick = onLikeClick as () -> Unit,
                composer = `$composer`,
                changed = 0,
                default = 1
            )
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing changed, the composer skips to the end of the group and keeps the
            // previous output for this row.
            `$composer`.skipToGroupEnd()
        }
    }

}
