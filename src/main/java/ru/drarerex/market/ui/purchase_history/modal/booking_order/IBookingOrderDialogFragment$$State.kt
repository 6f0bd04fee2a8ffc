/*
 * Records each call made on the booking-order view as a command and forwards it to every attached
 * view, keeping commands so that views which attach later get them replayed. Each override builds
 * its command, lets the command queue apply the command's strategy, returns early when no view is
 * attached, then calls the views and lets the queue finish. showData and showCanceledData share
 * the tag showModal, so under AddToEndSingleStrategy either one replaces the other in the queue.
 * Error, cancel-alert and navigation commands use a one-execution strategy, which drops them once
 * they reach a view.
 */
package ru.drarerex.market.ui.purchase_history.modal.booking_order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.LeClickBookingOrder

class `IBookingOrderDialogFragment$$State` :
    MvpViewState<IBookingOrderDialogFragment>(),
    IBookingOrderDialogFragment {

    override fun showData(order: LeClickBookingOrder) {
        val command = ShowDataCommand(order)
        // beforeApply runs before the attach check, so the command is queued even when no view is
        // attached and can be replayed when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(order) }
        // afterApply lets a one-execution command leave the queue once it has been delivered. With
        // no view attached this step is skipped, so the command stays queued until a view
        // attaches.
        viewCommands.afterApply(command)
    }

    override fun showCanceledData(modal: LeClickBookingCancelModal?) {
        val command = ShowCanceledDataCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCanceledData(modal) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showCancelAlert(objectId: Long) {
        val command = ShowCancelAlertCommand(objectId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCancelAlert(objectId) }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Replaying calls apply with the stored order. The tag showModal matches
     * ShowCanceledDataCommand, so only the later of the two is kept.
     */
    inner class ShowDataCommand(val data: LeClickBookingOrder) :
        ViewCommand<IBookingOrderDialogFragment>("showModal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBookingOrderDialogFragment) {
            view.showData(data)
        }
    }

    inner class ShowCanceledDataCommand(val data: LeClickBookingCancelModal?) :
        ViewCommand<IBookingOrderDialogFragment>("showModal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBookingOrderDialogFragment) {
            view.showCanceledData(data)
        }
    }

    /**
     * This command is delivered only once, so a view that attaches after it has run does not see
     * the error again.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IBookingOrderDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IBookingOrderDialogFragment) {
            view.showError(message)
        }
    }

    inner class ShowCancelAlertCommand(val objectId: Long) :
        ViewCommand<IBookingOrderDialogFragment>("showCancelAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IBookingOrderDialogFragment) {
            view.showCancelAlert(objectId)
        }
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IBookingOrderDialogFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IBookingOrderDialogFragment) {
            view.makeNavigationAction(action)
        }
    }
}
