/*
 * Supplies Moxy with the view-state object for this presenter, which relays viewState commands to
 * the attached fragment.
 */
package ru.drarerex.le_click.ui.map.restaurant_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeClickRestaurantInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickRestaurantInfoFragment$$State`()
    }

}
