/*
 * Callback that gives a DialogFragment to the fragment's showDialog on every invocation.
 */
package ru.drarerex.market.ui.coupon_card

import androidx.fragment.app.DialogFragment

private class ShowDialogRef(
    private val receiver: CouponCardFragment,
) : Function1<DialogFragment, Unit> {
    override fun invoke(p1: DialogFragment) {
        receiver.showDialog(p1)
    }
}
