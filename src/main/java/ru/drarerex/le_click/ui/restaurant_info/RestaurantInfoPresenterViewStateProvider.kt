/*
 * Returns a new IRestaurantInfoFragment$$State on each call, the view state Moxy uses for the
 * presenter this provider is named after.
 */
package ru.drarerex.le_click.ui.restaurant_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestaurantInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRestaurantInfoFragment$$State`()
    }
}
