/*
 * Implements IOffersRouter by building each offers screen with that fragment's newInstance factory
 * and passing the arguments through unchanged. Only getPartnerCardFragment returns the general
 * Fragment type; the other three return their concrete fragment classes.
 */
package ru.drarerex.offers.routers

import androidx.fragment.app.Fragment

import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.map.MapFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment
import ru.drarerex.offers.ui.partner_info.PartnerInfoDialogFragment

class OffersRouter : IOffersRouter {

    /**
     * scrollToCoupons is forwarded as given; its effect is decided inside PartnerCardFragment.
     */
    override fun getPartnerCardFragment(id: Long, scrollToCoupons: Boolean): Fragment {
        return PartnerCardFragment.newInstance(id, scrollToCoupons)
    }

    override fun getDealDetailsFragment(id: Long): DealDetailsFragment {
        return DealDetailsFragment.newInstance(id)
    }

    override fun getMapFragment(partner: Partner?): MapFragment {
        return MapFragment.newInstance(partner)
    }

    override fun getPartnerInfoDialogFragment(id: Long): PartnerInfoDialogFragment {
        return PartnerInfoDialogFragment.newInstance(id)
    }
}
