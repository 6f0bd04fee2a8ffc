/*
 * Gives Moxy a new command-buffering view state for ServicesSubscribeDialogPresenter, which queues
 * and forwards the presenter's view calls.
 */
package ru.drarerex.market.ui.services_subscribe

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ServicesSubscribeDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IServicesSubscribeDialogFragment$$State`()
    }
}
