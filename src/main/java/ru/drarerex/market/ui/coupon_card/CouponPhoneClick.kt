/*
 * Zero-argument callback that triggers the view model's processPhoneClick on every call.
 */
package ru.drarerex.market.ui.coupon_card

private class CouponPhoneClick(
    private val receiver: CouponCardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.processPhoneClick()
    }
}
