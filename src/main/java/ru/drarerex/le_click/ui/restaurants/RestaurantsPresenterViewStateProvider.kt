/*
 * Supplies Moxy with a new IRestaurantsFragment$$State holding view commands for
 * RestaurantsPresenter.
 */
package ru.drarerex.le_click.ui.restaurants

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestaurantsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRestaurantsFragment$$State`()
    }
}
