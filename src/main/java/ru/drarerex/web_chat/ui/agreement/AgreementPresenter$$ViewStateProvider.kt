package ru.drarerex.web_chat.ui.agreement

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state of AgreementPresenter's view (Moxy looks this class up by name).
 */
internal class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAgreementFragment$$State`()
    }
}
