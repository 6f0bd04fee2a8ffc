/*
 * Adapts a per-partner content-type function to an index lookup, so index 2 yields
 * contentType(items[2]).
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.core.model.network.BonusPlusPartner

internal class PartnerBlockContentTypeAt(
    private val contentType: (BonusPlusPartner) -> Any?,
    private val items: List<BonusPlusPartner>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
