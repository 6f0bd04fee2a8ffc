/*
 * Stands between the presenter and the attached views. Each interface call wraps its arguments in
 * a command, passes it to viewCommands.beforeApply so it is recorded under its strategy, and then
 * calls the same method on every attached view. If no view is attached, the method returns after
 * recording, and the command waits for a view to attach. showData uses AddToEndSingleStrategy, so
 * only its newest call is kept and replayed to each view that attaches later. openIdAbonent and
 * makeNavigationAction use OneExecutionStateStrategy, so each runs once rather than being
 * replayed.
 */
package ru.drarerex.sim.ui.activation.step

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.SimActivationHowTo
import ru.drarerex.sim.model.ActivationNavigationAction

class `IActivationStepFragment$$State` : MvpViewState<IActivationStepFragment>(),
    IActivationStepFragment {

    override fun showData(howTo: SimActivationHowTo) {
        val command = ShowDataCommand(howTo)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the recorded command stays queued until a view
        // attaches.
        if (hasNotView()) return
        views.forEach { it.showData(howTo) }
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val howTo: SimActivationHowTo) : ViewCommand<IActivationStepFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IActivationStepFragment) {
            view.showData(howTo)
        }
    }

    override fun openIdAbonent() {
        val command = OpenIdAbonentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openIdAbonent() }
        viewCommands.afterApply(command)
    }

    inner class OpenIdAbonentCommand : ViewCommand<IActivationStepFragment>("openIdAbonent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IActivationStepFragment) {
            view.openIdAbonent()
        }
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: ActivationNavigationAction) : ViewCommand<IActivationStepFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IActivationStepFragment) {
            view.makeNavigationAction(action)
        }
    }

}
