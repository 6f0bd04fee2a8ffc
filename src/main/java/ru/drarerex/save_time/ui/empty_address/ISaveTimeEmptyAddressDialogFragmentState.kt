/*
 * Moxy view state that records each view call as a command, forwards it to every attached view,
 * and keeps it for views that attach later. Each method builds its command and lets the queue
 * apply the command's strategy. It then either stops, because no view is attached, or calls the
 * views and settles the queue.
 */
package ru.drarerex.save_time.ui.empty_address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.ErrorModal

class `ISaveTimeEmptyAddressDialogFragment$$State` : MvpViewState<ISaveTimeEmptyAddressDialogFragment>(),
    ISaveTimeEmptyAddressDialogFragment {
    inner class ShowDataCommand(val modal: ErrorModal) :
        ViewCommand<ISaveTimeEmptyAddressDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(p0: ISaveTimeEmptyAddressDialogFragment) {
            p0.showData(modal)
        }
    }

    override fun showData(modal: ErrorModal) {
        val command = ShowDataCommand(modal)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed when one attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(modal)
        }

        // For one-execution commands this drops the command after delivery, so navigation or
        // closing is not repeated on re-attach.
        viewCommands.afterApply(command)
    }

    inner class OpenChooseAddressCommand(val productId: Long?) :
        ViewCommand<ISaveTimeEmptyAddressDialogFragment>("openChooseAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(p0: ISaveTimeEmptyAddressDialogFragment) {
            p0.openChooseAddress(productId)
        }
    }

    override fun openChooseAddress(productId: Long?) {
        val command = OpenChooseAddressCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openChooseAddress(productId)
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<ISaveTimeEmptyAddressDialogFragment>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(p0: ISaveTimeEmptyAddressDialogFragment) {
            p0.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }
}
