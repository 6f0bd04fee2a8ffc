/*
 * Gives Moxy a new command-queue view state for each SaveTimeEmptyAddressPresenter.
 */
package ru.drarerex.save_time.ui.empty_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimeEmptyAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeEmptyAddressDialogFragment$$State`()
    }

}
