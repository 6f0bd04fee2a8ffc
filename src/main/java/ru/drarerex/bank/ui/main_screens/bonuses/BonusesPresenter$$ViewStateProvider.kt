package ru.drarerex.bank.ui.main_screens.bonuses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IBonusesActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IBonusesActivity$$State`()
    }
}
