/*
 * Supplies Moxy with a fresh ISuccessActivity$$State as SuccessPresenter's view state.
 */
package ru.drarerex.rating.ui.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISuccessActivity$$State`()
}
