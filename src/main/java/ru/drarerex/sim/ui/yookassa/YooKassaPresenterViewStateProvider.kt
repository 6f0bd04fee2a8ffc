/*
 * Supplies the presenter's view-state object, which buffers commands for the payment screen.
 */
package ru.drarerex.sim.ui.yookassa

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `YooKassaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IYooKassaActivity$$State`()

}
