/*
 * Two-argument callback passing a string and its Bundle unchanged to the view model's
 * processDialogResult.
 */
package ru.drarerex.market.ui.coupon_card

import android.os.Bundle

private class DialogResultRef(
    private val receiver: CouponCardViewModel,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        receiver.processDialogResult(p1, p2)
    }
}
