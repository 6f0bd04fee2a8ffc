/*
 * Tells Moxy to back InfoDialogPresenter's viewState with a new IInfoDialogFragment$$State.
 */
package ru.drarerex.promo_codes.ui.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `InfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IInfoDialogFragment$$State`()
}
