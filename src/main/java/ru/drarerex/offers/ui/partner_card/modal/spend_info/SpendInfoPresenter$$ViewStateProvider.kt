/*
 * Supplies Moxy with the spend-info view state, so presenter calls are recorded and replayed to
 * views.
 */
package ru.drarerex.offers.ui.partner_card.modal.spend_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SpendInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISpendInfoDialogFragment$$State`()
    }
}
