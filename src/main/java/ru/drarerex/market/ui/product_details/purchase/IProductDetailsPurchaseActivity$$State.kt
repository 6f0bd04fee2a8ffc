/*
 * Keeps a queue of calls to the purchase view so Moxy can replay them to views that attach later,
 * and passes each call straight to any attached views. Each command's strategy decides how long it
 * stays queued.
 */
package ru.drarerex.market.ui.product_details.purchase

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.NextStep

class `IProductDetailsPurchaseActivity$$State` :
    MvpViewState<IProductDetailsPurchaseActivity>(), IProductDetailsPurchaseActivity {

    override fun showForm(data: NextStep, id: Long) {
        val command = ShowFormCommand(data, id)
        // The command is queued before the view check, so calls made with no view attached are
        // still replayed later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showForm(data, id) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest showForm, so a reattached view gets one form.
     */
    inner class ShowFormCommand(val data: NextStep, val id: Long) :
        ViewCommand<IProductDetailsPurchaseActivity>("showForm", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IProductDetailsPurchaseActivity) {
            activity.showForm(data, id)
        }
    }

    /**
     * This command is dropped from the queue in afterApply, so an error toast is not shown again
     * on reattach.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IProductDetailsPurchaseActivity>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IProductDetailsPurchaseActivity) {
            activity.showError(message)
        }
    }
}
