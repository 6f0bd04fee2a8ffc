/*
 * Moxy view state for the history screen. Each IHistoryFragment call is wrapped in a command and
 * handed to viewCommands, so its strategy can record it. It is then forwarded to every attached
 * view and reported back through afterApply. showOperations and setFilterDefault are kept for
 * replay to views that attach later, makeNavigationAction is kept until it has run once, and the
 * remaining calls reach only views attached at call time.
 */
package ru.drarerex.profile.ui.events.history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.profile.model.OperationItem

class `IHistoryFragment$$State` : MvpViewState<IHistoryFragment>(), IHistoryFragment {

    override fun showOperations(operations: List<OperationItem>, expands: List<Boolean>) {
        val command = ShowOperationsCommand(operations, expands)
        // beforeApply runs before the view check, so AddToEndSingleStrategy stores the command
        // even with no view attached; it first drops any previously queued ShowOperationsCommand,
        // so only the newest list is replayed.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and afterApply is not reached, so whatever the
        // strategy queued waits for the next view to attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOperations(operations, expands)
        }

        // afterApply lets the strategy react once the views have received the command; under
        // AddToEndSingleStrategy the command stays queued for later replay.
        viewCommands.afterApply(command)
    }

    override fun setFilterDefault(isDefault: Boolean) {
        val command = SetFilterDefaultCommand(isDefault)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setFilterDefault(isDefault)
        }

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // OneExecutionStateStrategy queues the navigation action, so it is not lost when no view
        // is attached at the moment of the call.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        // Here the strategy removes the action once it has reached the views, so reattaching a
        // view later does not navigate a second time.
        viewCommands.afterApply(command)
    }

    override fun stopRefresh() {
        val command = StopRefreshCommand()
        // SkipStrategy stores nothing, so a stopRefresh call made while no view is attached is
        // simply dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.stopRefresh()
        }

        viewCommands.afterApply(command)
    }

    override fun hideUpdateText() {
        val command = HideUpdateTextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideUpdateText()
        }

        viewCommands.afterApply(command)
    }

    override fun showLastUpdate(lastUpdateTime: String) {
        val command = ShowLastUpdateCommand(lastUpdateTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLastUpdate(lastUpdateTime)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItem(position: Int) {
        val command = UpdateItemCommand(position)
        // Like the other @Skip calls, the position reaches only currently attached views and is
        // never replayed to a view that attaches later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateItem(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class given to ViewCommand decide how viewCommands queues this command;
     * it carries the arguments so apply can replay them.
     */
    inner class ShowOperationsCommand(
        val operations: List<OperationItem>,
        val expands: List<Boolean>
    ) : ViewCommand<IHistoryFragment>(
        "showOperations",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what delivers the stored list and expand flags to a view that attaches after
         * the original call.
         */
        override fun apply(view: IHistoryFragment) {
            view.showOperations(operations, expands)
        }
    }

    inner class SetFilterDefaultCommand(
        val isDefault: Boolean
    ) : ViewCommand<IHistoryFragment>(
        "setFilterDefault",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.setFilterDefault(isDefault)
        }
    }

    inner class StopRefreshCommand : ViewCommand<IHistoryFragment>(
        "stopRefresh",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.stopRefresh()
        }
    }

    inner class HideUpdateTextCommand : ViewCommand<IHistoryFragment>(
        "hideUpdateText",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.hideUpdateText()
        }
    }

    inner class ShowLastUpdateCommand(
        val lastUpdateTime: String
    ) : ViewCommand<IHistoryFragment>(
        "showLastUpdate",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.showLastUpdate(lastUpdateTime)
        }
    }

    inner class UpdateItemCommand(
        val position: Int
    ) : ViewCommand<IHistoryFragment>(
        "updateItem",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.updateItem(position)
        }
    }

    /**
     * Carries the action so the queued command can still be delivered to a view that attaches
     * after the call was made.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IHistoryFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IHistoryFragment) {
            view.makeNavigationAction(action)
        }
    }
}
