/*
 * Zero-argument callback that calls the view model's processSiteClick each time it runs.
 */
package ru.drarerex.market.ui.coupon_card

private class CouponSiteClick(
    private val receiver: CouponCardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.processSiteClick()
    }
}
