/*
 * Callback forwarding each string to processTermsLinkClick rather than the general
 * processLinkClick.
 */
package ru.drarerex.market.ui.coupon_card

private class CouponTermsLinkClick(
    private val receiver: CouponCardViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.processTermsLinkClick(p1)
    }
}
