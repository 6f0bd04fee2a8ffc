/*
 * Moxy view state that sits between the presenter and the filter fragment. Each interface call
 * builds a command, records it in viewCommands according to its strategy, and then forwards the
 * call to every attached view. With no view attached the method returns after recording, so
 * commands that their strategy keeps are replayed when a view attaches. showData and
 * updateActionButton keep only their latest call, updateFilter is never stored, and closeScreen is
 * stored only until it has been delivered.
 */
package ru.drarerex.le_click.ui.filters

import kotlin.Pair
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.LeClickTagGroup

class `ILeClickFilterFragment$$State`: MvpViewState<ILeClickFilterFragment>(), ILeClickFilterFragment {
    override fun showData(data: List<LeClickTagGroup>, selectedIds: Set<Pair<Long, Long>>, expandedGroupId: Set<Long>) {
        val command = ShowDataCommand(data, selectedIds, expandedGroupId)
        // beforeApply runs before the view check so that the command is recorded even while no
        // view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showData(data, selectedIds, expandedGroupId)
        }
        // afterApply lets the strategy drop commands that must not be replayed once they have run.
        viewCommands.afterApply(command)
    }

    override fun updateActionButton(isActive: Boolean) {
        val command = UpdateActionButtonCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.updateActionButton(isActive)
        }
        viewCommands.afterApply(command)
    }

    override fun updateFilter(groupPosition: Int, filterPosition: Int, isSelect: Boolean) {
        val command = UpdateFilterCommand(groupPosition, filterPosition, isSelect)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.updateFilter(groupPosition, filterPosition, isSelect)
        }
        viewCommands.afterApply(command)
    }

    override fun closeScreen(isClearStack: Boolean) {
        val command = CloseScreenCommand(isClearStack)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.closeScreen(isClearStack)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier showData command and appends this one, so a
     * replay redraws only from the newest data and selection.
     */
    inner class ShowDataCommand(val data: List<LeClickTagGroup>, val selectedIds: Set<Pair<Long, Long>>, val expandedGroupId: Set<Long>) : ViewCommand<ILeClickFilterFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickFilterFragment) {
            view.showData(data, selectedIds, expandedGroupId)
        }
    }

    inner class UpdateActionButtonCommand(val isActive: Boolean) : ViewCommand<ILeClickFilterFragment>("updateActionButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickFilterFragment) {
            view.updateActionButton(isActive)
        }
    }

    /**
     * With SkipStrategy an updateFilter sent while detached is lost, and a reattached view shows
     * selection only as of the last stored showData.
     */
    inner class UpdateFilterCommand(val groupPosition: Int, val filterPosition: Int, val isSelect: Boolean) : ViewCommand<ILeClickFilterFragment>("updateFilter", SkipStrategy::class.java) {
        override fun apply(view: ILeClickFilterFragment) {
            view.updateFilter(groupPosition, filterPosition, isSelect)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command after it is delivered, so a reattached view
     * does not close again.
     */
    inner class CloseScreenCommand(val isClearStack: Boolean) : ViewCommand<ILeClickFilterFragment>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickFilterFragment) {
            view.closeScreen(isClearStack)
        }
    }
}
