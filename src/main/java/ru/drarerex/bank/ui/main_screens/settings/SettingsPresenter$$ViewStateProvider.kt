package ru.drarerex.bank.ui.main_screens.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new ISettingsActivity$$State that stores view commands for the attached
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsActivity$$State`()
    }
}
