/*
 * Callback forwarding a nullable string, including null, to the fragment's showError.
 */
package ru.drarerex.market.ui.coupon_card

private class ShowErrorRef(
    private val receiver: CouponCardFragment,
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        receiver.showError(p1)
    }
}
