/*
 * Callback passing each string to the fragment's openLinkInBrowser.
 */
package ru.drarerex.market.ui.coupon_card

private class OpenLinkInBrowserRef(
    private val receiver: CouponCardFragment,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.openLinkInBrowser(p1)
    }
}
