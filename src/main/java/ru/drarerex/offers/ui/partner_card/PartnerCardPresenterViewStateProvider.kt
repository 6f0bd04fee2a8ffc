package ru.drarerex.offers.ui.partner_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for PartnerCardPresenter (it does not run in this build). */
class `PartnerCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPartnerCardFragment$$State`()
    }
}
