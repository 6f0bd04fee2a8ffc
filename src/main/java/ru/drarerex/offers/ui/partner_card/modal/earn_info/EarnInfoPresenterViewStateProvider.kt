package ru.drarerex.offers.ui.partner_card.modal.earn_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for EarnInfoPresenter (it does not run in this build). */
class `EarnInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEarnInfoDialogFragment$$State`()
    }
}
