/*
 * Gives Moxy a new `ILeClickRestaurantsFragment$$State` to use as this presenter's view state.
 */
package ru.drarerex.le_click.ui.restaurants

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LeClickRestaurantsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickRestaurantsFragment$$State`()
    }
}
