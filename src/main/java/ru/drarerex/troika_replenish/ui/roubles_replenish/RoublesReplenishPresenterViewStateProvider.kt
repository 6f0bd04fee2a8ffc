/*
 * Supplies the view state for the presenter as a new IRoublesReplenishFragment$$State instance.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class RoublesReplenishPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRoublesReplenishFragment$$State`()
    }
}
