/*
 * Draws one cell of a lazy grid of characters. It looks up the item for the grid's index in
 * `$items` and hands it to CharacterItem with onClick, flagged selected when its id matches
 * selectedCharacterId.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.drarerex.core.model.network.AvatarItem

class CharactersItemsContent(
    private val `$items`: List<AvatarItem>,
    private val selectedCharacterId: Long?,
    private val onClick: (AvatarItem) -> Unit
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        val i = p2
        var j = p4
        // Collect change flags for the item scope and the index
        if ((p4 and 6) == 0)
            j = j or (if (p3.changed(p1)) 4 else 2)
        if ((p4 and 48) == 0)
            j = j or (if (p3.changed(i)) 32 else 16)
        // A caller-supplied flag already set in p4 is kept as is. Otherwise composer.changed
        // decides it: 4 or 2 for the scope, 32 or 16 for the index.
        if (p3.shouldExecute((j and 147) != 146, j and 1)) {
            if (isTraceInProgress())
                traceEventStart(-1117249557, j, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
            // Indexing assumes the grid's item count matches this list's size, or the lookup
            // throws.
            val item = `$items`[p2]
            p3.startReplaceGroup(-674457555)
            CharacterItem(Modifier.Companion, item, selectedCharacterId == item.id, onClick, p3, 6)
            p3.endReplaceGroup()
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
