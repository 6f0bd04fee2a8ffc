/*
 * Records each IDashboardFragment call as a Moxy command and forwards it to every attached view,
 * so a view that attaches later can be replayed the commands its strategies keep. Each method
 * builds its command and passes it to viewCommands.beforeApply. It returns if no view is attached;
 * otherwise it calls all views and then afterApply. Metadata and loading-state commands keep only
 * their latest call, block changes are never kept, and navigation runs once.
 */
package ru.drarerex.goods.ui.dashboard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.goods.model.DashboardItem

class `IDashboardFragment$$State` : MvpViewState<IDashboardFragment>(), IDashboardFragment {

    /**
     * Holds the arguments so the call can be replayed on a view that attaches later.
     */
    inner class ShowMetadataCommand(
        val dashboard: CashbackDashboard,
        val items: List<DashboardItem>,
    ) : ViewCommand<IDashboardFragment>("showMetadata", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IDashboardFragment) {
            viewImpl.showMetadata(dashboard, items)
        }
    }

    override fun showMetadata(dashboard: CashbackDashboard, items: List<DashboardItem>) {
        val command = ShowMetadataCommand(dashboard, items)
        // beforeApply runs even with no view attached, which lets the strategy queue the command
        // for the next attach.
        viewCommands.beforeApply(command)

        // With no views attached, the command exists only in the queue.
        if (hasNotView()) return

        for (views in views) {
            views.showMetadata(dashboard, items)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IDashboardFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IDashboardFragment) {
            viewImpl.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (views in views) {
            views.showMetadataLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: a block change made while no view is attached is lost.
     */
    inner class ShowBlockChangedCommand(
        val position: Int,
    ) : ViewCommand<IDashboardFragment>("showBlockChanged", SkipStrategy::class.java) {

        override fun apply(viewImpl: IDashboardFragment) {
            viewImpl.showBlockChanged(position)
        }
    }

    override fun showBlockChanged(position: Int) {
        val command = ShowBlockChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (views in views) {
            views.showBlockChanged(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecution: the action runs once and then leaves the queue. If no view is attached, it
     * waits for the next one.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction,
    ) : ViewCommand<IDashboardFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IDashboardFragment) {
            viewImpl.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (views in views) {
            views.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }
}
