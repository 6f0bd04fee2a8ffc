/*
 * Declares Fragment factories for bonus screens. Defaults fill most arguments, but
 * getCouponsHeadingFragment always needs an objectId.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.BonusPlusHeaderType

interface IBonusPlusRouter {
    fun getBonusPlusFragment(
        targetScreen: BonusPlusHeaderType = BonusPlusHeaderType.COUPONS,
    ): Fragment
    /**
     * If omitted, objectId defaults to -1 and both partner flags default to false.
     */
    fun getBonusPlusPartnersFragment(
        objectId: Long = -1,
        onlinePartnersSelected: Boolean = false,
        offlinePartnersSelected: Boolean = false,
    ): Fragment

    fun getCouponsHeadingFragment(
        objectId: Long,
        partnerCategoryIds: List<Long> = emptyList(),
        paymentMethods: List<String> = emptyList()
    ): Fragment
}
