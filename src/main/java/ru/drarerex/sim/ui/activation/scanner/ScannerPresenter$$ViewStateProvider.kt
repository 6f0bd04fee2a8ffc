/*
 * Supplies the scanner presenter's view state, returning a new IScannerFragment$$State on each
 * call.
 */
package ru.drarerex.sim.ui.activation.scanner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IScannerFragment$$State`()
    }
}
