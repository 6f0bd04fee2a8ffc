package ru.drarerex.services.ui.gorod_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GorodCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGorodCardFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGorodCardFragment$$State`()
    }
}
