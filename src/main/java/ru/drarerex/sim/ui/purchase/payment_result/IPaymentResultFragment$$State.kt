/*
 * Records each call made on the payment result view as a command and applies it to every attached
 * view. Each method wraps its arguments in a command and passes it to viewCommands before and
 * after applying it. It returns early when no view is attached, so the command stays queued until
 * one attaches. showData uses AddToEndSingleStrategy, so re-attached views get only the newest
 * data. Navigation and back commands use OneExecutionStateStrategy, so each runs once.
 */
package ru.drarerex.sim.ui.purchase.payment_result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.sim.model.PurchaseNavigationAction

class `IPaymentResultFragment$$State` : MvpViewState<IPaymentResultFragment>(), IPaymentResultFragment {

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays in viewCommands, so
        // it is applied when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun processBack() {
        val command = ProcessBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.processBack()
        }

        viewCommands.afterApply(command)
    }

    override fun showData(data: SimPaymentResult) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showData(data)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Under AddToEndSingleStrategy a newer showData command replaces the queued one, so a
     * re-created view sees only the latest result.
     */
    inner class ShowDataCommand(
        val data: SimPaymentResult
    ) : ViewCommand<IPaymentResultFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewAction: IPaymentResultFragment) {
            viewAction.showData(data)
        }
    }

    /**
     * One-shot: once applied to a view it is dropped, so navigation is not repeated after the view
     * is re-created.
     */
    inner class MakeNavigationActionCommand(
        val action: PurchaseNavigationAction
    ) : ViewCommand<IPaymentResultFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: IPaymentResultFragment) {
            viewAction.makeNavigationAction(action)
        }
    }

    inner class ProcessBackCommand : ViewCommand<IPaymentResultFragment>("processBack", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: IPaymentResultFragment) {
            viewAction.processBack()
        }
    }

}
