/*
 * Callback passing a nullable LoadingState, null included, straight to the fragment's
 * showActionLoadingState.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.entity.LoadingState

private class ShowActionLoadingStateRef(
    private val receiver: CouponCardFragment,
) : Function1<LoadingState?, Unit> {
    override fun invoke(p1: LoadingState?) {
        receiver.showActionLoadingState(p1)
    }
}
