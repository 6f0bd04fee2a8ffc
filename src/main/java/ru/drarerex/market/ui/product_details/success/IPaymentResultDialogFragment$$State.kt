/*
 * Queues view commands for the payment result dialog so that its presenter can issue them whether
 * or not a view is attached. Each interface method wraps its arguments in a command, registers the
 * command with the queue before and after delivering it, and calls the same method on every
 * attached view. Data display uses AddToEndSingleStrategy, so only the latest data is kept and
 * replayed to a view that attaches later. Opening the orders section uses
 * OneExecutionStateStrategy, so it is delivered once and not replayed.
 */
package ru.drarerex.market.ui.product_details.success

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.ErrorModal

class `IPaymentResultDialogFragment$$State` :
    MvpViewState<IPaymentResultDialogFragment>(),
    IPaymentResultDialogFragment {

    /**
     * Shares the "showData" tag, so a new command replaces the earlier queued one instead of
     * piling up.
     */
    inner class ShowDataCommand(
        val modalData: ErrorModal,
    ) : ViewCommand<IPaymentResultDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPaymentResultDialogFragment) {
            fragment.showData(modalData)
        }
    }

    inner class OpenShopOrdersSectionCommand(
        val fragment: Fragment,
    ) : ViewCommand<IPaymentResultDialogFragment>(
        "openShopOrdersSection",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPaymentResultDialogFragment) {
            // The qualified this.fragment is the carried Fragment; the unqualified parameter
            // shadows it and is the view.
            fragment.openShopOrdersSection(this.fragment)
        }
    }

    override fun showData(modalData: ErrorModal) {
        val command = ShowDataCommand(modalData)
        viewCommands.beforeApply(command)

        // The command is already queued by beforeApply, so with no view attached it is delivered
        // when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showData(modalData)
        }

        // Lets the strategy drop the command after delivery, which is what makes the one-shot
        // command run only once.
        viewCommands.afterApply(command)
    }

    override fun openShopOrdersSection(fragment: Fragment) {
        val command = OpenShopOrdersSectionCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openShopOrdersSection(fragment)
        }

        viewCommands.afterApply(command)
    }
}
