/*
 * Turns the view model into a callback that hands each link string to processLinkClick.
 */
package ru.drarerex.market.ui.coupon_card

private class CouponDetailLinkClick(
    private val receiver: CouponCardViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.processLinkClick(p1)
    }
}
