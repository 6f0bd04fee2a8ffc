/*
 * Callback passing a nullable Timer, null included, to the fragment's showTimer.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.entity.Timer

private class ShowTimerRef(
    private val receiver: CouponCardFragment,
) : Function1<Timer?, Unit> {
    override fun invoke(p1: Timer?) {
        receiver.showTimer(p1)
    }
}
