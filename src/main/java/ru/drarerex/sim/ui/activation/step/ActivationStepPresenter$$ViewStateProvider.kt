/*
 * Gives the presenter its view state, creating a fresh command-recording IActivationStepFragment
 * state on each call.
 */
package ru.drarerex.sim.ui.activation.step

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ActivationStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IActivationStepFragment$$State`()
    }

}
