/*
 * Gives Moxy a fresh ITariffNextStepDialogFragment$$State to use as the next-step presenter's view
 * state.
 */
package ru.drarerex.sim.ui.tariff.next_step

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TariffNextStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITariffNextStepDialogFragment$$State`()
    }
}
