/*
 * Buffers the success dialog's view calls as commands and passes them to the attached views. Each
 * method wraps its call in a command, gives it to viewCommands.beforeApply, calls every attached
 * view, then calls afterApply. ShowModalCommand uses AddToEndSingleStrategy, so only the latest
 * modal is kept for replay. MakeNavigationActionCommand uses OneExecutionStateStrategy, so a
 * navigation runs once, even if it was queued while no view was attached.
 */
package ru.drarerex.le_click.ui.booking_success

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingSuccessModal

class `ILeClickBookingSuccessFragment$$State` : MvpViewState<ILeClickBookingSuccessFragment>(),
    ILeClickBookingSuccessFragment {
    override fun showModal(modal: LeClickBookingSuccessModal) {
        val command = ShowModalCommand(modal)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) return
        views.forEach {
            it.showModal(modal)
        }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction, fromMarket: Boolean?) {
        val command = MakeNavigationActionCommand(action, fromMarket)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.makeNavigationAction(action, fromMarket)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowModalCommand(val modal: LeClickBookingSuccessModal) :
        ViewCommand<ILeClickBookingSuccessFragment>(
            "showModal", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ILeClickBookingSuccessFragment) {
            view.showModal(modal)
        }
    }

    /**
     * fromMarket is passed through unchanged, and the view decides whether to use the action.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction, val fromMarket: Boolean?) :
        ViewCommand<ILeClickBookingSuccessFragment>(
            "makeNavigationAction", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ILeClickBookingSuccessFragment) {
            view.makeNavigationAction(action, fromMarket)
        }
    }
}
