/*
 * Relays the payment-result presenter's calls to its attached views through Moxy's command queue.
 * showData uses add-to-end-single, so the latest Information is replayed to each view that
 * attaches. Navigation and back handling are one-execution commands: they stay queued only until
 * one view has received them.
 */
package ru.drarerex.market.ui.purchase.payment_result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.Information
import ru.drarerex.market.model.PurchaseNavigationAction

/**
 * Moxy view state (the code Moxy's processor writes; not in the tree): each call is recorded as a
 * command with the interface's strategy, forwarded to the attached views and replayed on attach.
 */
class `IPaymentResultFragment$$State` : MvpViewState<IPaymentResultFragment>(), IPaymentResultFragment {

    inner class ShowDataCommand(val data: Information) :
        ViewCommand<IPaymentResultFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentResultFragment) = view.showData(data)
    }

    override fun showData(data: Information) {
        val command = ShowDataCommand(data)
        // The command is queued before checking for views, so data sent while no view is attached
        // is shown on the next attach. A newer showData replaces the older one.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(data) }
        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: PurchaseNavigationAction) :
        ViewCommand<IPaymentResultFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentResultFragment) = view.makeNavigationAction(action)
    }

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        // A navigation action issued while no view is attached waits in the queue. After it is
        // delivered, afterApply removes it, so a rotation or reattach does not navigate again.
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so every processBack call yields an identical command that differs
     * only in when it was queued.
     */
    inner class ProcessBackCommand() :
        ViewCommand<IPaymentResultFragment>("processBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentResultFragment) = view.processBack()
    }

    override fun processBack() {
        val command = ProcessBackCommand()
        viewCommands.beforeApply(command)
        // As with navigation, a back request made with no view attached is kept and delivered once
        // on attach, then dropped by afterApply.
        if (hasNotView()) return
        views.forEach { it.processBack() }
        viewCommands.afterApply(command)
    }
}
