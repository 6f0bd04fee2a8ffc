/*
 * Sealed set of deal item kinds: two banner objects with no data, and a wrapper around one deal.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BonusPlusDeal

sealed class DealsData {
    data object SmallBanners : DealsData()

    data object BigBanners : DealsData()

    data class Deal(val item: BonusPlusDeal) : DealsData()
}
