/*
 * Link callback routed to processLinkClick, the same view model method CouponLinkClick targets.
 */
package ru.drarerex.market.ui.coupon_card

private class HowToItemLinkClick(
    private val receiver: CouponCardViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.processLinkClick(p1)
    }
}
