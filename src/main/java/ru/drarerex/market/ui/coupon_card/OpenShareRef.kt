/*
 * Callback that passes its string to the fragment's openShare.
 */
package ru.drarerex.market.ui.coupon_card

private class OpenShareRef(
    private val receiver: CouponCardFragment,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.openShare(p1)
    }
}
