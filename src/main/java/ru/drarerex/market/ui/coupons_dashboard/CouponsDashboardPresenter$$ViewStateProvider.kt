/*
 * Supplies Moxy with a new ICouponsDashboardFragment$$State whenever it asks for the view state of
 * CouponsDashboardPresenter.
 */
package ru.drarerex.market.ui.coupons_dashboard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CouponsDashboardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICouponsDashboardFragment$$State`()
    }

}
