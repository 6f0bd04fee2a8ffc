/*
 * Gives Moxy the IConfirmFragment$$State instance that records ConfirmPresenter's view commands.
 */
package ru.drarerex.market.ui.product_details.confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IConfirmFragment$$State`()
}
