/*
 * Supplies Moxy with a new `ITravelHistoryFragment$$State` each time a view state is requested.
 */
package ru.drarerex.services.ui.travel_history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TravelHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITravelHistoryFragment$$State`()
    }

}
