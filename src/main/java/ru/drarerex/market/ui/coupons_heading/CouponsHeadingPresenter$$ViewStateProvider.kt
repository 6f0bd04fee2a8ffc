package ru.drarerex.market.ui.coupons_heading

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CouponsHeadingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICouponsHeadingFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICouponsHeadingFragment$$State`()
    }
}
