/*
 * Implements IHistoryFragment by turning each call into a command object, recording it in
 * viewCommands and forwarding it to every attached view. Each method calls beforeApply before
 * checking for views, so the command is recorded even when no view is attached. afterApply runs
 * only after delivery. Under Moxy's strategies, AddToEndSingle keeps only the latest
 * showOperations and setFilterDefault command for replay to views that attach later. Skip commands
 * are not kept and reach only views attached at call time.
 */
package com.miletra.gorod.ui.events.history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.network.OperationItem

class `IHistoryFragment$$State` : MvpViewState<IHistoryFragment>(), IHistoryFragment {

    override fun updateItem(position: Int) {
        val updateItemCommand = UpdateItemCommand(position)
        // Recording first keeps the command stream complete, so a view that attaches later can
        // still receive the commands the strategy keeps.
        viewCommands.beforeApply(updateItemCommand)

        if (hasNotView()) {
            return
        }

        // views is iterated directly, so each attached view gets the call in turn.
        views.forEach { it.updateItem(position) }

        viewCommands.afterApply(updateItemCommand)
    }

    /**
     * The replay form of updateItem; SkipStrategy means it is not kept for views that attach
     * later.
     */
    inner class UpdateItemCommand internal constructor(val position: Int) :
        ViewCommand<IHistoryFragment>("updateItem", SkipStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.updateItem(position)
        }
    }

    /**
     * The command keeps references to the lists it is given, so a later replay shows their
     * contents at replay time, not at call time.
     */
    override fun showOperations(operations: List<OperationItem>, expands: List<Boolean>) {
        val showOperationsCommand =
            ShowOperationsCommand(operations, expands)

        viewCommands.beforeApply(showOperationsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOperations(operations, expands)
        }

        viewCommands.afterApply(showOperationsCommand)
    }

    /**
     * Holds the operations and expands lists; under AddToEndSingle, a new showOperations replaces
     * any earlier one in the queue.
     */
    inner class ShowOperationsCommand internal constructor(
        val operations: List<OperationItem>,
        val expands: List<Boolean>
    ) : ViewCommand<IHistoryFragment>("showOperations", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.showOperations(operations, expands)
        }
    }

    /**
     * Reaches only a view that is attached now; with Skip, a call made while detached is lost.
     */
    override fun openIntroduction() {
        val openIntroductionCommand = OpenIntroductionCommand()
        viewCommands.beforeApply(openIntroductionCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openIntroduction() }

        viewCommands.afterApply(openIntroductionCommand)
    }

    inner class OpenIntroductionCommand internal constructor() :
        ViewCommand<IHistoryFragment>("openIntroduction", SkipStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.openIntroduction()
        }
    }

    /**
     * A null time is passed through unchanged to the views.
     */
    override fun showLastUpdate(lastUpdateTime: String?) {
        val showLastUpdateCommand = ShowLastUpdateCommand(lastUpdateTime)

        viewCommands.beforeApply(showLastUpdateCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLastUpdate(lastUpdateTime) }

        viewCommands.afterApply(showLastUpdateCommand)
    }

    inner class ShowLastUpdateCommand internal constructor(
        val lastUpdateTime: String?
    ) : ViewCommand<IHistoryFragment>("showLastUpdate", SkipStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.showLastUpdate(lastUpdateTime)
        }
    }

    override fun hideUpdateText() {
        val hideUpdateTextCommand = HideUpdateTextCommand()

        viewCommands.beforeApply(hideUpdateTextCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideUpdateText() }

        viewCommands.afterApply(hideUpdateTextCommand)
    }

    inner class HideUpdateTextCommand internal constructor() :
        ViewCommand<IHistoryFragment>("hideUpdateText", SkipStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.hideUpdateText()
        }
    }

    /**
     * Delivered only to currently attached views, like the other Skip commands.
     */
    override fun stopRefresh() {
        val stopRefreshCommand = StopRefreshCommand()

        viewCommands.beforeApply(stopRefreshCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.stopRefresh() }

        viewCommands.afterApply(stopRefreshCommand)
    }

    inner class StopRefreshCommand internal constructor() :
        ViewCommand<IHistoryFragment>("stopRefresh", SkipStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.stopRefresh()
        }
    }

    override fun setFilterDefault(isDefault: Boolean) {
        val setFilterDefaultCommand = SetFilterDefaultCommand(isDefault)

        viewCommands.beforeApply(setFilterDefaultCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setFilterDefault(isDefault) }

        viewCommands.afterApply(setFilterDefaultCommand)
    }

    /**
     * Kept for replay, so a reattached view gets back the latest default-filter flag.
     */
    inner class SetFilterDefaultCommand internal constructor(
        val isDefault: Boolean
    ) : ViewCommand<IHistoryFragment>("setFilterDefault", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHistoryFragment) {
            mvpView.setFilterDefault(isDefault)
        }
    }
}
