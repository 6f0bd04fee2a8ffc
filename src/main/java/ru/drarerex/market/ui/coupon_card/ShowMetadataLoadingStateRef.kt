/*
 * Callback passing a LoadingState to showMetadataLoadingState; unlike the action variant its
 * parameter type does not admit null.
 */
package ru.drarerex.market.ui.coupon_card

import ru.drarerex.core.model.entity.LoadingState

private class ShowMetadataLoadingStateRef(
    private val receiver: CouponCardFragment,
) : Function1<LoadingState, Unit> {
    override fun invoke(p1: LoadingState) {
        receiver.showMetadataLoadingState(p1)
    }
}
