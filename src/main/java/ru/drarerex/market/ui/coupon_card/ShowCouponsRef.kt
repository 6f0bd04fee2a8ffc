/*
 * Callback passing a CouponsData value to the fragment's showCoupons each time it is invoked.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.market.model.CouponsData

private class ShowCouponsRef(
    private val receiver: CouponCardFragment,
) : Function1<CouponsData, Unit> {
    override fun invoke(p1: CouponsData) {
        receiver.showCoupons(p1)
    }
}
