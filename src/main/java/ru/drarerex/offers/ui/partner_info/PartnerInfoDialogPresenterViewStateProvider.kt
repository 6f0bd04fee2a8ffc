package ru.drarerex.offers.ui.partner_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for PartnerInfoDialogPresenter (it does not run in this build). */
class `PartnerInfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPartnerInfoDialogFragment$$State`()
    }
}
