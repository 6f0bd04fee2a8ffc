/*
 * Supplies the payment presenter with a new view state that records and replays view commands.
 */
package ru.drarerex.market.ui.yookassa

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `YooKassaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IYooKassaActivity$$State`()
}
