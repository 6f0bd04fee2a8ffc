package ru.drarerex.troika_confirmation.ui.troika_confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies Moxy with the view state TroikaConfirmationPresenter uses. */
class `TroikaConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITroikaConfirmationActivity$$State`()
}
