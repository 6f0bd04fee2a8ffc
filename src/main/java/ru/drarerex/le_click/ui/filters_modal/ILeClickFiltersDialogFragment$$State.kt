/*
 * Stands in for the filters dialog view. Each call wraps its arguments in a command, records it in
 * viewCommands, then applies it to every attached view. Recording comes before the hasNotView
 * check, so calls made with no view attached are kept and replayed when a view attaches.
 * closeScreen uses OneExecutionStateStrategy, so it runs once and is not replayed. The other
 * commands use AddToEndSingleStrategy, so only the latest of each kind stays for replay.
 */
package ru.drarerex.le_click.ui.filters_modal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.LeClickTagGroup

internal class `ILeClickFiltersDialogFragment$$State` : MvpViewState<ILeClickFiltersDialogFragment>(), ILeClickFiltersDialogFragment {

    override fun closeScreen() {
        val command = CloseScreenCommand()
        // beforeApply lets the strategy store the command before any view exists to receive it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeScreen() }

        // afterApply is where a one-execution command can be dropped once it has run.
        viewCommands.afterApply(command)
    }

    override fun showData(data: List<LeClickTagGroup>, selectedIds: Set<Pair<Long, Long>>, expandedGroupId: Set<Long>) {
        val command = ShowDataCommand(data, selectedIds, expandedGroupId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showData(data, selectedIds, expandedGroupId) }

        viewCommands.afterApply(command)
    }

    override fun updateActionButton(isActive: Boolean) {
        val command = UpdateActionButtonCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateActionButton(isActive) }

        viewCommands.afterApply(command)
    }

    override fun updateResetButton(isVisible: Boolean) {
        val command = UpdateResetButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateResetButton(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * A closed dialog must not reopen and close again on reattach, hence one execution.
     */
    inner class CloseScreenCommand : ViewCommand<ILeClickFiltersDialogFragment>("closeScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ILeClickFiltersDialogFragment) {
            view.closeScreen()
        }
    }

    /**
     * A newer showData replaces the stored one, so reattaching restores only the latest data and
     * expansion state.
     */
    inner class ShowDataCommand(val data: List<LeClickTagGroup>, val selectedIds: Set<Pair<Long, Long>>, val expandedGroupId: Set<Long>) : ViewCommand<ILeClickFiltersDialogFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ILeClickFiltersDialogFragment) {
            view.showData(data, selectedIds, expandedGroupId)
        }
    }

    /**
     * The latest active flag is kept for replay.
     */
    inner class UpdateActionButtonCommand(val isActive: Boolean) : ViewCommand<ILeClickFiltersDialogFragment>("updateActionButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ILeClickFiltersDialogFragment) {
            view.updateActionButton(isActive)
        }
    }

    /**
     * The latest visibility is kept for replay.
     */
    inner class UpdateResetButtonCommand(val isVisible: Boolean) : ViewCommand<ILeClickFiltersDialogFragment>("updateResetButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ILeClickFiltersDialogFragment) {
            view.updateResetButton(isVisible)
        }
    }
}
