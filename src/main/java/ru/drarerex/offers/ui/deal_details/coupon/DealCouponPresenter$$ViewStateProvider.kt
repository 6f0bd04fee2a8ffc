package ru.drarerex.offers.ui.deal_details.coupon

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealCouponPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IDealCouponDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDealCouponDialogFragment$$State`()
    }
}
