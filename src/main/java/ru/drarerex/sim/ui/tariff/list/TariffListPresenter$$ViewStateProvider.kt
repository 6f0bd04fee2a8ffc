/*
 * Gives TariffListPresenter a new ITariffListActivity$$State that queues and replays its view
 * calls.
 */
package ru.drarerex.sim.ui.tariff.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITariffListActivity$$State`()
    }
}
