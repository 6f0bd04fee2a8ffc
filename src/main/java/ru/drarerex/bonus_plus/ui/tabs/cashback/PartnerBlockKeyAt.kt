/*
 * Maps a list index to the key computed from the partner at that index; out-of-range indices
 * throw.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.core.model.network.BonusPlusPartner

internal class PartnerBlockKeyAt(
    private val key: (BonusPlusPartner) -> Any,
    private val items: List<BonusPlusPartner>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
