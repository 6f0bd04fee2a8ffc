/*
 * Lists the calls the presenter sends to the fragment; SV is an alias for OneExecution, so
 * openIdAbonent and makeNavigationAction run once and are not replayed.
 */
package ru.drarerex.sim.ui.activation.step

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.SimActivationHowTo
import ru.drarerex.sim.model.ActivationNavigationAction

private typealias SV = OneExecution

interface IActivationStepFragment : MvpView {

    fun showData(howTo: SimActivationHowTo)

    @SV
    fun openIdAbonent()

    @SV
    fun makeNavigationAction(action: ActivationNavigationAction)

}
