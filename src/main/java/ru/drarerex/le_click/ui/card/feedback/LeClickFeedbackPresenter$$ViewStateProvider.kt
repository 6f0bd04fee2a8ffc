package ru.drarerex.le_click.ui.card.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `LeClickFeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state with an empty command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickFeedbackActivity$$State`()
    }

}
