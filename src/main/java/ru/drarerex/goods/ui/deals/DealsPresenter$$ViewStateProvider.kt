/*
 * Supplies Moxy with a new IDealsFragment$$State as the command-recording view state for
 * DealsPresenter.
 */
package ru.drarerex.goods.ui.deals

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDealsFragment$$State`()
    }
}
