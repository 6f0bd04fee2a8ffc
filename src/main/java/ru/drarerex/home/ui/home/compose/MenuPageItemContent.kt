/*
 * Renders one lazy grid cell for a HomeMenu item. invoke forwards the grid's four arguments to
 * itemContent. itemContent folds change flags for scope and index into a dirty mask and then runs
 * the body or skips it. The body looks up the item, remembers a click lambda that passes the item
 * to onMenuClick, and calls ServiceItem with the item's image and name.
 */
package ru.drarerex.home.ui.home.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.drarerex.core.model.network.HomeMenu

class MenuPageItemContent(
    private val items: List<HomeMenu>,
    private val onMenuClick: (HomeMenu) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        itemContent(p1, p2, p3, p4)
    }

    fun itemContent(
        scope: LazyGridItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // When the caller's flags leave the scope bits unset, the composer is asked directly
        // whether scope changed.
        if (`$changed` and 0b110 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(scope)) 0b0100 else 0b0010
        }
        if (`$changed` and 0b110000 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b100000 else 0b010000
        }
        // Example: $changed 0, scope unchanged and index changed give dirty 0b100010; masked with
        // 0b10010011 that is 0b10, not 0b10010010, so the first argument is true.
        if (`$composer`.shouldExecute(`$dirty` and 0b10010011 != 0b10010010, `$dirty` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1117249557,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)"
                )
            }
            // An index outside items makes this lookup throw.
            val item = items[index]

            // This group is closed by endReplaceGroup only on the executing branch.
            `$composer`.startReplaceGroup(-1711619053)
            val image = item.image
            val name = item.name
            // The click callback is remembered and rebuilt only when the handler or the item changes
            val invalid = `$composer`.changed(onMenuClick) or `$composer`.changedInstance(item)
            var onClick = `$composer`.rememberedValue()
            // A new lambda is built when the handler or item check reports a change, or when the
            // stored slot equals the Composer.Companion.Empty marker.
            if (invalid || onClick == Composer.Companion.Empty) {
                onClick = {
                    item.let(onMenuClick)
                }
                `$composer`.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            ServiceItem(
                image,
                name,
                onClick as () -> Unit,
                `$composer`,
                0
            )
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously emitted cell content.
            `$composer`.skipToGroupEnd()
        }
    }
}
