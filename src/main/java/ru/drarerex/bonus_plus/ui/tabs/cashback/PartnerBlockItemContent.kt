/*
 * Draws one partner row of a lazy list. invoke takes the item scope, index, composer and change
 * flags, picks the partner at that index from items, and passes its favourite flag, name, image
 * and cashback to PartnerItem. The click and like lambdas are stored in composer slots, so they
 * are rebuilt only when their callback or the item instance changes. It indexes the same list as
 * PartnerBlockKeyAt and PartnerBlockContentTypeAt.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.drarerex.core.model.network.BonusPlusPartner

internal class PartnerBlockItemContent(
    private val items: List<BonusPlusPartner>,
    private val onPartnerClick: (Long) -> Unit,
    private val onLikeClick: (BonusPlusPartner) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        // Start from the caller's flags; bits 4/2 and 32/16 below record whether the scope and the
        // index changed.
        var changedFlags = i
        // Mark the scope and index as changed or unchanged unless the caller already did
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if ((changedFlags and 48) == 0) {
            changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
        }
        // When shouldExecute is false, the body is skipped and skipToGroupEnd keeps the row
        // emitted last time.
        if (composer.shouldExecute((changedFlags and 147) != 146, changedFlags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changedFlags,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items[index]
            // This group must be closed by endReplaceGroup before tracing ends, or the composer's
            // group structure breaks.
            composer.startReplaceGroup(-307156810)
            val isLiked = item.favourited
            val name = item.name
            // A partner without an image passes an empty URL instead of null.
            val imageUrl = item.image ?: ""
            val cashback = item.cashback
            val changed = composer.changed(onPartnerClick) or composer.changedInstance(item)
            // Remembered slots are read in call order, so the click slot must stay before the like
            // slot.
            val rememberedValue = composer.rememberedValue()
            val onClick = (if (changed || rememberedValue === Composer.Empty) {
                val rememberedValue2 = {
                    onPartnerClick(item.id)
                }
                composer.updateRememberedValue(rememberedValue2)
                rememberedValue2
            } else {
                rememberedValue
            }) as () -> Unit
            val changed2 = composer.changed(onLikeClick) or composer.changedInstance(item)
            val rememberedValue3 = composer.rememberedValue()
            val onLike = (if (changed2 || rememberedValue3 === Composer.Empty) {
                val rememberedValue4 = {
                    onLikeClick(item)
                }
                composer.updateRememberedValue(rememberedValue4)
                rememberedValue4
            } else {
                rememberedValue3
            }) as () -> Unit
            PartnerItem(
                modifier = null,
                isLiked = isLiked,
                name = name,
                imageUrl = imageUrl,
                cashback = cashback,
                onClick = onClick,
                onLikeClick = onLike,
                composer = composer,
                changed = 0,
                defaultsStarted = 1
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
