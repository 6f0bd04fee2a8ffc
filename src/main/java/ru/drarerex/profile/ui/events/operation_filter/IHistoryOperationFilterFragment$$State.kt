/*
 * Moxy view state for the filter dialog. Each view call becomes a command that is recorded by its
 * strategy and then forwarded to every attached view, so a view that attaches later can be
 * replayed the recorded calls. Only the latest showData is kept for replay. dismissResult runs
 * once and is then dropped.
 */
package ru.drarerex.profile.ui.events.operation_filter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.network.OperationsFilterType

open class `IHistoryOperationFilterFragment$$State` :
    MvpViewState<IHistoryOperationFilterFragment>(),
    IHistoryOperationFilterFragment {

    override fun showData(filterOperations: Set<OperationsFilterType>) {
        val type = ShowDataCommand(filterOperations)
        viewCommands.beforeApply(type)

        // With no view attached, returning here skips afterApply, so the command stays as
        // beforeApply recorded it and reaches the next view that attaches.
        if (hasNotView()) return

        views.forEach { it.showData(filterOperations) }
        viewCommands.afterApply(type)
    }

    override fun dismissResult() {
        val type = DismissResultCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach { it.dismissResult() }
        viewCommands.afterApply(type)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showData, so a reattached view gets the last
     * filter exactly once.
     */
    inner class ShowDataCommand(
        val filterOperations: Set<OperationsFilterType>
    ) : ViewCommand<IHistoryOperationFilterFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IHistoryOperationFilterFragment) {
            viewState.showData(filterOperations)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command after it runs, so a recreated dialog is not
     * dismissed again.
     */
    inner class DismissResultCommand : ViewCommand<IHistoryOperationFilterFragment>(
        "dismissResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IHistoryOperationFilterFragment) {
            viewState.dismissResult()
        }
    }
}
