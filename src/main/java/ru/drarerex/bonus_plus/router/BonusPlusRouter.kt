/*
 * Builds the bonus screens as fragments for callers that only know IBonusPlusRouter. Each method
 * forwards its arguments unchanged to the matching newInstance factory and keeps no state, so
 * calls can come in any order.
 */
package ru.drarerex.bonus_plus.router

import androidx.fragment.app.Fragment
import ru.drarerex.bonus_plus.ui.BonusPlusFragment
import ru.drarerex.bonus_plus.ui.coupon_heading.CouponsHeadingFragment
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.routers.IBonusPlusRouter

class BonusPlusRouter : IBonusPlusRouter {

    override fun getBonusPlusPartnersFragment(
        objectId: Long,
        onlinePartnersSelected: Boolean,
        offlinePartnersSelected: Boolean,
    ): Fragment {
        return PartnersFragment.newInstance(
            objectId,
            onlinePartnersSelected,
            offlinePartnersSelected,
        )
    }

    /**
     * Returns the concrete BonusPlusFragment rather than Fragment. The chosen header type ends up
     * in the fragment's arguments under the key "type".
     */
    override fun getBonusPlusFragment(targetScreen: BonusPlusHeaderType): BonusPlusFragment {
        return BonusPlusFragment.newInstance(targetScreen)
    }


    override fun getCouponsHeadingFragment(
        objectId: Long,
        partnerCategoryIds: List<Long>,
        paymentMethods: List<String>,
    ): CouponsHeadingFragment {
        return CouponsHeadingFragment.newInstance(objectId, partnerCategoryIds, paymentMethods)
    }


}
