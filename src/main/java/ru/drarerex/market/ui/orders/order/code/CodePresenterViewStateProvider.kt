/*
 * Supplies a fresh ICodeDialogFragment$$State as the view state through which CodePresenter
 * reaches its views.
 */
package ru.drarerex.market.ui.orders.order.code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICodeDialogFragment$$State`()
    }
}
