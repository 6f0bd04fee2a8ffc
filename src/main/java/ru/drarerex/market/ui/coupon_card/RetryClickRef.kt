/*
 * Zero-argument callback running the view model's processRetryClick each time.
 */
package ru.drarerex.market.ui.coupon_card

private class RetryClickRef(
    private val receiver: CouponCardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.processRetryClick()
    }
}
