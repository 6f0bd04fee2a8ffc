/*
 * Implements IPromoCodesRouter by passing the optional promo code, null included, straight to
 * PromoCodesFragment.newInstance.
 */
package ru.drarerex.promo_codes.routers

import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.promo_codes.ui.PromoCodesFragment

class PromoCodesRouter : IPromoCodesRouter {

    override fun getPromoCodesFragment(promoCode: String?): PromoCodesFragment {
        return PromoCodesFragment.newInstance(promoCode)
    }
}
