package ru.drarerex.help.ui.regulations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegulationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRegulationsDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRegulationsDialogFragment$$State`()
    }
}
