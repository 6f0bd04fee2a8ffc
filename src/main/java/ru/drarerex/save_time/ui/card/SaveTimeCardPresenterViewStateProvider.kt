/*
 * Supplies Moxy with a new ISaveTimeCardFragment$$State as the view state for this presenter.
 */
package ru.drarerex.save_time.ui.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimeCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeCardFragment$$State`()
    }
}
