package ru.drarerex.bonus_plus.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu

/**
 * Draws one row of a lazy menu list: it takes the menu entry at the given index and shows it with
 * SectionItem. The row is marked selected when the entry's type equals screen, the header type the
 * list was built with. Change checks for the scope and index decide whether the row is redrawn or
 * skipped. The click handler is remembered in the composer and rebuilt only when onMenuClick or
 * the entry instance changes.
 */
class MenuItemContent(
    private val items: List<BonusPlusMenu>,
    private val screen: BonusPlusHeaderType,
    private val onMenuClick: (BonusPlusHeaderType) -> Unit
): (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val it = p1
        val i = p2
        var `$composer` = p3
        var `$dirty` = p4
        // The composer is asked only for bits the caller left unset: 0x4 or 0x2 for the scope, and
        // 0x20 or 0x10 for the index.
        if ((p4 and 0x6) == 0) {
            `$dirty` = `$dirty` or if (p3.changed(it)) 0x4 else 0x2
        }
        if ((p4 and 0x30) == 0) {
            `$dirty` = `$dirty` or if (p3.changed(i)) 0x20 else 0x10
        }
        // The body is skipped only when the masked flags equal 0x92. For example, a dirty value of
        // 0x12 still runs the body.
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
            `$composer`.startReplaceGroup(-28196886)
            val title = item.name
            val itemScreen = item.type
            // Only the entry whose type equals screen is highlighted. If several entries share
            // that type, all of them are highlighted.
            val isSelected = item.type == screen
            val clickInvalid = `$composer`.changed(onMenuClick) or `$composer`.changedInstance(item)
            var onClick = `$composer`.rememberedValue()
            // The handler is rebuilt on first composition, when nothing is stored yet, or when the
            // callback or the entry changes.
            if (clickInvalid || onClick === Composer.Empty) {
                onClick = MenuClickHandler(onMenuClick, item)
                `$composer`.updateRememberedValue(onClick)
            }
            SectionItem(
                title = title,
                screen = itemScreen,
                isSelected = isSelected,
                onClick = onClick as () -> Unit,
                composer = `$composer`,
                changed = 0
            )
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing changed, the previous output for this row is kept.
            `$composer`.skipToGroupEnd()
        }
    }

}
