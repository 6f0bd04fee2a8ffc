package ru.drarerex.help.ui.about.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IAboutPageFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAboutPageFragment$$State`()
    }
}
