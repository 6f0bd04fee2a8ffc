package ru.drarerex.market.ui.coupons_dashboard.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CouponsCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICouponsCategoriesDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICouponsCategoriesDialogFragment$$State`()
    }
}
