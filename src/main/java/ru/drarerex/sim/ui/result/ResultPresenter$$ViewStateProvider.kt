/*
 * Supplies the presenter with a new command-queuing view state for the result dialog.
 */
package ru.drarerex.sim.ui.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IResultDialogFragment$$State`()
    }
}
