/*
 * Sealed set of service item kinds: a banner object with no data, or a pair of services whose
 * second may be null.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BonusPlusService

sealed class ServicesData {
    data object BigBanners : ServicesData()

    data class Service(val first: BonusPlusService, val second: BonusPlusService?) : ServicesData()
}
