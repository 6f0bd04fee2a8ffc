package ru.drarerex.le_click.ui.card.comments.complain

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" suffix of the presenter's class name
open class `ComplainDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own view state, so queued commands are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `IComplainDialogFragment$$State`()
}
