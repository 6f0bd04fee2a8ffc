/*
 * Holds the presenter's calls to the dialog view so that views which attach later can still
 * receive them. Each method wraps its arguments in a command and registers it with the queue
 * before applying it. It then calls every attached view and reports completion through afterApply.
 * showData uses AddToEndSingleStrategy, so only the latest data is kept for replay. showError and
 * closeModal use OneExecutionStateStrategy and are dropped from the queue once they have run.
 */
package ru.drarerex.market.ui.services_subscribe

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.SubscriptionModal

class `IServicesSubscribeDialogFragment$$State` :
    MvpViewState<IServicesSubscribeDialogFragment>(),
    IServicesSubscribeDialogFragment {

    /**
     * data may be null, and the command passes it through unchanged; the fragment ignores a null
     * value.
     */
    inner class ShowDataCommand(val data: SubscriptionModal?) :
        ViewCommand<IServicesSubscribeDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IServicesSubscribeDialogFragment) = viewState.showData(data)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IServicesSubscribeDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IServicesSubscribeDialogFragment) = viewState.showError(message)
    }

    inner class CloseModalCommand() :
        ViewCommand<IServicesSubscribeDialogFragment>("closeModal", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IServicesSubscribeDialogFragment) = viewState.closeModal()
    }

    override fun showData(data: SubscriptionModal?) {
        val showDataCommand = ShowDataCommand(data)
        viewCommands.beforeApply(showDataCommand)

        // With no view attached, the command stays in the queue because afterApply is skipped, and
        // it is applied when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showData(data)
        }

        viewCommands.afterApply(showDataCommand)
    }

    override fun showError(message: String?) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    override fun closeModal() {
        val closeModalCommand = CloseModalCommand()
        viewCommands.beforeApply(closeModalCommand)

        if (hasNotView()) return

        for (view in views) {
            view.closeModal()
        }

        viewCommands.afterApply(closeModalCommand)
    }
}
