/*
 * Buffers the error dialog's view calls as commands and passes them to the attached views. Each
 * method wraps its call in a command, gives it to viewCommands.beforeApply, calls every attached
 * view, then calls afterApply. ShowModalCommand uses AddToEndSingleStrategy, so only the latest
 * modal stays queued and is replayed to a reattached view. DismissDialogCommand uses
 * OneExecutionStateStrategy, so it runs once and is then dropped.
 */
package ru.drarerex.le_click.ui.booking_error

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.ResultModal

class `ILeClickBookingErrorFragment$$State` : MvpViewState<ILeClickBookingErrorFragment>(),
    ILeClickBookingErrorFragment {
    override fun showModal(modal: ResultModal) {
        val command = ShowModalCommand(modal)
        viewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply, so the command stays queued until
        // a view attaches.
        if (hasNotView()) return
        views.forEach {
            it.showModal(modal)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.dismissDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the modal so the call can be replayed later without the presenter repeating it.
     */
    inner class ShowModalCommand(val modal: ResultModal) :
        ViewCommand<ILeClickBookingErrorFragment>("showModal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickBookingErrorFragment) {
            view.showModal(modal)
        }
    }

    inner class DismissDialogCommand : ViewCommand<ILeClickBookingErrorFragment>(
        "dismissDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILeClickBookingErrorFragment) {
            view.dismissDialog()
        }
    }
}
