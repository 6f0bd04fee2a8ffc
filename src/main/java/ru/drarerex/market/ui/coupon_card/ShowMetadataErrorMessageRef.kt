/*
 * Callback forwarding a nullable string, null included, to showMetadataErrorMessage on the
 * fragment.
 */
package ru.drarerex.market.ui.coupon_card

private class ShowMetadataErrorMessageRef(
    private val receiver: CouponCardFragment,
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        receiver.showMetadataErrorMessage(p1)
    }
}
