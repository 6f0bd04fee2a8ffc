/*
 * Stands between the presenter and ILeClickFragment views. Each call is wrapped in a command,
 * passed through the queue's strategy and sent to every attached view. The strategy then keeps or
 * drops the command. AddToEndSingle commands keep only their latest instance per tag and are
 * replayed to views that attach later, so the data, banner, clear-button and counter state survive
 * view recreation. OneExecution commands for navigation, errors and search reset run once and are
 * then removed, so they are not repeated on reattach.
 */
package ru.drarerex.le_click.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickItem

class `ILeClickFragment$$State` : MvpViewState<ILeClickFragment>(), ILeClickFragment {

    override fun showData(data: List<LeClickItem>, isReload: Boolean, emptyData: LeClickEmptyData?) {
        val command = ShowDataCommand(data, isReload, emptyData)
        // beforeApply runs first so the command is queued even when no view is attached, and it is
        // delivered when one attaches.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped, which leaves a one-execution command queued until a
        // view can run it.
        if (hasNotView()) return

        views.forEach { view ->
            view.showData(data, isReload, emptyData)
        }

        // afterApply lets the strategy remove the command once it has run, which is what
        // one-execution commands rely on.
        viewCommands.afterApply(command)
    }

    override fun showBanner(banner: BannerResponse) {
        val command = ShowBannerCommand(banner)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showBanner(banner)
        }

        viewCommands.afterApply(command)
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        val command = ShowClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showClearAvailability(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilterCounter(size: Int) {
        val command = ShowFilterCounterCommand(size)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilterCounter(size)
        }

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun resetSearch() {
        val command = ResetSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.resetSearch()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one showData call so the queue can replay it. The tag "showData" is
     * what the strategy uses to replace an older instance.
     */
    inner class ShowDataCommand(
        val data: List<LeClickItem>,
        val isReload: Boolean,
        val emptyData: LeClickEmptyData?
    ) : ViewCommand<ILeClickFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ILeClickFragment) {
            view.showData(data, isReload, emptyData)
        }
    }

    inner class ShowBannerCommand(val banner: BannerResponse) :
        ViewCommand<ILeClickFragment>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickFragment) {
            view.showBanner(banner)
        }
    }

    inner class ShowClearAvailabilityCommand(val isAvailable: Boolean) :
        ViewCommand<ILeClickFragment>("showClearAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickFragment) {
            view.showClearAvailability(isAvailable)
        }
    }

    inner class ShowFilterCounterCommand(val size: Int) : ViewCommand<ILeClickFragment>(
        "showFilterCounter",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ILeClickFragment) {
            view.showFilterCounter(size)
        }
    }

    /**
     * Navigation is one-execution, so a recreated view does not repeat the same transition.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<ILeClickFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickFragment) {
            view.makeNavigationAction(action)
        }
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickFragment) {
            view.showError(message)
        }
    }

    /**
     * Takes no arguments. The instance only marks that a reset is owed to the view.
     */
    inner class ResetSearchCommand : ViewCommand<ILeClickFragment>("resetSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickFragment) {
            view.resetSearch()
        }
    }
}
