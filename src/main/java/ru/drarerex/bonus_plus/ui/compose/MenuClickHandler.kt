/*
 * Wraps one menu entry and a callback that takes a header type into a no-argument callback that
 * passes on the entry's type.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu

internal class MenuClickHandler(
    private val onMenuClick: (BonusPlusHeaderType) -> Unit,
    private val item: BonusPlusMenu
): () -> Unit {

    override fun invoke() {
        onMenuClick(item.type)
    }

}
