/*
 * Relays the booking-cancel success dialog's presenter calls to its attached views and keeps them
 * as queued commands. showData is kept under add-to-end-single, so a view that attaches later
 * shows the most recent modal. makeNavigationAction is one-execution: it is delivered once and
 * then removed, not replayed on every attach.
 */
package ru.drarerex.market.ui.orders.order.booking_cancelling_success

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal

/**
 * Moxy view state (the code Moxy's processor writes; not in the tree): each call is recorded as a
 * command with the interface's strategy, forwarded to the attached views and replayed on attach.
 */
internal class `IBookingCancellingSuccessDialogFragment$$State` : MvpViewState<IBookingCancellingSuccessDialogFragment>(), IBookingCancellingSuccessDialogFragment {

    inner class ShowDataCommand(val modal: LeClickBookingCancelModal) :
        ViewCommand<IBookingCancellingSuccessDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBookingCancellingSuccessDialogFragment) = view.showData(modal)
    }

    override fun showData(modal: LeClickBookingCancelModal) {
        val command = ShowDataCommand(modal)
        // The call is queued before the view check, so a modal set while the dialog has no view is
        // still shown when one attaches. A second showData replaces the first in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(modal) }
        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IBookingCancellingSuccessDialogFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IBookingCancellingSuccessDialogFragment) = view.makeNavigationAction(action)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        // With no views, the navigation command stays queued until a view attaches. afterApply
        // then removes it, so the action does not run a second time.
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }
}
