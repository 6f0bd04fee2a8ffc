/*
 * Queues and forwards rating dialog view calls so a presenter can call its view even while none is
 * attached. Each method wraps its arguments in a command and registers it with the command queue
 * before applying it. It then calls every attached view and lets the queue finish the command.
 * Queued commands are replayed to views that attach later, as each command's strategy allows.
 */
package ru.drarerex.rating.ui.dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.RateApp

class `IRatingDialogFragment$$State` : MvpViewState<IRatingDialogFragment>(), IRatingDialogFragment {
    /**
     * The add-to-end-single strategy keeps only the latest availability value for replay to a new
     * view.
     */
    inner class ShowAvailabilityCommand internal constructor(
        @JvmField val isAvailable: Boolean,
    ) : ViewCommand<IRatingDialogFragment>("showAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IRatingDialogFragment) {
            fragment.showAvailability(isAvailable)
        }
    }

    inner class ShowDataCommand internal constructor(
        @JvmField val rateApp: RateApp,
    ) : ViewCommand<IRatingDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IRatingDialogFragment) {
            fragment.showData(rateApp)
        }
    }

    /**
     * With the one-execution strategy the command leaves the queue once it has been applied to a
     * view, so a recreated dialog does not get its result twice.
     */
    inner class CompleteCommand internal constructor(
        @JvmField val isSuccess: Boolean,
        @JvmField val rating: Float?,
        @JvmField val rateApp: RateApp,
    ) : ViewCommand<IRatingDialogFragment>("complete", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IRatingDialogFragment) {
            fragment.complete(isSuccess, rating, rateApp)
        }
    }

    override fun showData(rateApp: RateApp) {
        val command = ShowDataCommand(rateApp)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and afterApply is skipped, so the command
        // is delivered when a view attaches.
        if (hasNotView()) return
        for (fragment in views) {
            fragment.showData(rateApp)
        }
        viewCommands.afterApply(command)
    }

    override fun showAvailability(isAvailable: Boolean) {
        val command = ShowAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (fragment in views) {
            fragment.showAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    override fun complete(isSuccess: Boolean, rating: Float?, rateApp: RateApp) {
        val command = CompleteCommand(isSuccess, rating, rateApp)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (fragment in views) {
            fragment.complete(isSuccess, rating, rateApp)
        }
        viewCommands.afterApply(command)
    }
}
