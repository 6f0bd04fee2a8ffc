/*
 * Callback handing each Coupon value to the fragment's showCoupon.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.network.Coupon

private class ShowCouponRef(
    private val receiver: CouponCardFragment,
) : Function1<Coupon, Unit> {
    override fun invoke(p1: Coupon) {
        receiver.showCoupon(p1)
    }
}
