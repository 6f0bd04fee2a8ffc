/*
 * Moxy view-state provider that returns a new IHomeFragment$$State on every call.
 */
package ru.drarerex.home.ui.home

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHomeFragment$$State`()
    }

}
