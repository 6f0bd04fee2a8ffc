/*
 * Callback form of the view model: each invocation passes its string to processLinkClick.
 */
package ru.drarerex.market.ui.coupon_card

private class CouponLinkClick(
    private val receiver: CouponCardViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.processLinkClick(p1)
    }
}
