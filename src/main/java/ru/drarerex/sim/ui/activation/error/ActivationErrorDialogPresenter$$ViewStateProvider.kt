package ru.drarerex.sim.ui.activation.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name with the "$$ViewStateProvider" suffix
class `ActivationErrorDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh state with no queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IActivationErrorDialogFragment$$State`()
    }
}
