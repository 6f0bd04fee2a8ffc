/*
 * Callback handing its string to the fragment's openDial on each call.
 */
package ru.drarerex.market.ui.coupon_card

private class OpenDialRef(
    private val receiver: CouponCardFragment,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.openDial(p1)
    }
}
