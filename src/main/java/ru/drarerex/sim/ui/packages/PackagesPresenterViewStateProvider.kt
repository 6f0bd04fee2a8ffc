/*
 * Gives Moxy a new IPackagesActivity$$State whenever a view state is requested.
 */
package ru.drarerex.sim.ui.packages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPackagesActivity$$State`()
}
