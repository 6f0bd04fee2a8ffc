/*
 * Moxy view state for the travel history screen. It wraps each view call in a command, hands the
 * command to the command queue, and then forwards the call to every attached view. Commands kept
 * in the queue are replayed to views that attach later. AddToEndSingleStrategy keeps only the
 * latest showData list, and OneExecutionStateStrategy drops an error once it has been shown.
 */
package ru.drarerex.services.ui.travel_history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.services.model.TravelHistoryItem

open class `ITravelHistoryFragment$$State` : MvpViewState<ITravelHistoryFragment>(),
    ITravelHistoryFragment {

    override fun showData(data: List<TravelHistoryItem>) {
        val command = ShowDataCommand(data)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(data) }
        viewCommands.afterApply(command)
    }

    open inner class ShowDataCommand(
        val data: List<TravelHistoryItem>
    ) : ViewCommand<ITravelHistoryFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITravelHistoryFragment) {
            view.showData(data)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a one-time error waits in the queue
        // until a view attaches.
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    open inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ITravelHistoryFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITravelHistoryFragment) {
            view.showError(message)
        }
    }

}
