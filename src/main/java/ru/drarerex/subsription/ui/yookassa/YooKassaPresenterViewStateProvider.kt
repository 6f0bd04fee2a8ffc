/*
 * Gives Moxy a new IYooKassaActivity$$State view state for YooKassaPresenter on each request.
 */
package ru.drarerex.subsription.ui.yookassa

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `YooKassaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IYooKassaActivity$$State`()
    }
}
