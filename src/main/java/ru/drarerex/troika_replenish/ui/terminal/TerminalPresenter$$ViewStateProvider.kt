package ru.drarerex.troika_replenish.ui.terminal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TerminalPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ITerminalActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITerminalActivity$$State`()
    }
}
