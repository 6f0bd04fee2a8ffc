/*
 * Sealed set of cashback item kinds: both banner objects carry no data, and the other kinds wrap
 * partner models.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BonusPlusPartner
import ru.drarerex.core.model.network.BonusPlusPartnerCategory

sealed class CashbackData {
    data object SmallBanners : CashbackData()

    data object BigBanners : CashbackData()

    data class Partners(val item: BonusPlusPartnerCategory) : CashbackData()

    /**
     * The second partner may be null, so a pair can hold just one partner.
     */
    data class PartnerPair(val first: BonusPlusPartner, val second: BonusPlusPartner?) : CashbackData()
}
