/*
 * Gives Moxy the view state that queues and replays this presenter's view commands.
 */
package ru.drarerex.market.ui.webservice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebservicePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IWebserviceActivity$$State`()
}
