/*
 * Supplies Moxy with a new ILevelInfoDialogFragment$$State on every request for the presenter's
 * view state.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LevelInfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILevelInfoDialogFragment$$State`()
    }
}
