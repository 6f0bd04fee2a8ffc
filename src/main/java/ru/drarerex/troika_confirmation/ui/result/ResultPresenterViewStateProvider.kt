/*
 * Supplies ResultPresenter with a fresh IResultDialogFragment$$State, through which its viewState
 * calls are routed.
 */
package ru.drarerex.troika_confirmation.ui.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IResultDialogFragment$$State`()
    }

}
