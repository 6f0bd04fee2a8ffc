/*
 * Gives the presenter a fresh view state that queues and replays the error dialog's commands.
 */
package ru.drarerex.save_time.ui.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimeErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ISaveTimeErrorDialogFragment$$State`()
    }
}
