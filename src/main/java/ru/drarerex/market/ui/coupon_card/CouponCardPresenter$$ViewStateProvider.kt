package ru.drarerex.market.ui.coupon_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CouponCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICouponCardFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICouponCardFragment$$State`()
    }
}
