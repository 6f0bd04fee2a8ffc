/*
 * Gives Moxy a new IMethodsDialogFragment$$State to use as MethodsPresenter's view state.
 */
package ru.drarerex.troika_replenish.ui.methods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IMethodsDialogFragment$$State`()
}
