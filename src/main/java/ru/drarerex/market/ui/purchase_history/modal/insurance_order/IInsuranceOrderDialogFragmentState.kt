/*
 * Queues and forwards the two view calls for the insurance order dialog. Each call wraps its
 * argument in a command and hands it to the command queue. Then, if views are attached, it calls
 * them directly. The AddToEndSingle strategy keeps only the latest command per tag, so a view that
 * attaches later sees just the newest details and the newest error.
 */
package ru.drarerex.market.ui.purchase_history.modal.insurance_order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.drarerex.core.model.network.ShopOrderDetails

class `IInsuranceOrderDialogFragment$$State` : MvpViewState<IInsuranceOrderDialogFragment>(), IInsuranceOrderDialogFragment {

    override fun showDetails(order: ShopOrderDetails) {
        val command = ShowDetailsCommand(order)
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and is replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showDetails(order) }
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
     * Replays a queued details call to a reattached view.
     */
    inner class ShowDetailsCommand(val order: ShopOrderDetails) : ViewCommand<IInsuranceOrderDialogFragment>(
        "showDetails",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IInsuranceOrderDialogFragment?) {
            viewState?.showDetails(order)
        }
    }

    /**
     * Replays a queued error call. A null message is kept as is.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IInsuranceOrderDialogFragment>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IInsuranceOrderDialogFragment?) {
            viewState?.showError(message)
        }
    }
}
