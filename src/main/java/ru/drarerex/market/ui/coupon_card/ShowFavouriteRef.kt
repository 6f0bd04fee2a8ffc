/*
 * Callback passing a Boolean to the fragment's showFavourite on each call.
 */
package ru.drarerex.market.ui.coupon_card

private class ShowFavouriteRef(
    private val receiver: CouponCardFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.showFavourite(p1)
    }
}
