/*
 * Lets a navigation action be passed around as a function value; each call runs the fragment's
 * makeNavigationAction with it.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.entity.MainNavigationAction

private class MakeNavigationActionRef(
    private val receiver: CouponCardFragment,
) : Function1<MainNavigationAction, Unit> {
    override fun invoke(p1: MainNavigationAction) {
        receiver.makeNavigationAction(p1)
    }
}
