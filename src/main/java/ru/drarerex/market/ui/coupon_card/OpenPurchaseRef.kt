/*
 * Callback forwarding PurchaseData unchanged to the fragment's openPurchase, once per invocation.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.entity.PurchaseData

private class OpenPurchaseRef(
    private val receiver: CouponCardFragment,
) : Function1<PurchaseData, Unit> {
    override fun invoke(p1: PurchaseData) {
        receiver.openPurchase(p1)
    }
}
