/*
 * Supplies the Moxy view state that replays AccountDeletingPresenter commands to
 * IAccountDeletingFragment.
 */
package ru.drarerex.profile.ui.account_deleting

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AccountDeletingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAccountDeletingFragment$$State`()
    }

}
