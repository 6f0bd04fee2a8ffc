/*
 * Records each call the presenter makes on ILeClickFragment as a command, then forwards it to
 * every attached view. Each method first builds its command and hands it to
 * viewCommands.beforeApply, so the command is queued even when no view is attached. With no view
 * it returns there, and the queue replays the command when a view attaches. With views attached it
 * calls the same method on each, then afterApply lets the strategy drop commands that should run
 * just once. The inner command classes carry the arguments and a tag, and apply() replays the call
 * on a given view.
 */
package ru.drarerex.le_click.ui.le_click

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.le_click.model.LeClickItem
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy's view state for ILeClickFragment (calls queued by strategy: @OneExecution ones once, the others the latest
// kept) and the provider Moxy finds by the presenter's name; the tree had neither.
class `ILeClickFragment$$State` : MvpViewState<ILeClickFragment>(), ILeClickFragment {

    /**
     * showItems uses AddToEndSingle: two calls while detached, with lists of 10 and then 20 items,
     * leave only the second queued, so an attaching view gets the 20 items once.
     */
    override fun showItems(items: List<LeClickItem>, isReload: Boolean, emptyData: LeClickEmptyData?) {
        val command = ShowItemsCommand(items, isReload, emptyData)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command is still queued for the next
        // view.
        if (hasNotView()) return
        views.forEach { it.showItems(items, isReload, emptyData) }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }

    override fun showFiltersCount(count: Int) {
        val command = ShowFiltersCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFiltersCount(count) }
        viewCommands.afterApply(command)
    }

    /**
     * showError is one-execution: if it fires while detached, the message is queued, shown on the
     * next attach and then dropped, so a later attach does not show it again.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showItemChanged(position: Int) {
        val command = ShowItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showItemChanged(position) }
        viewCommands.afterApply(command)
    }

    override fun cancelSearch() {
        val command = CancelSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelSearch() }
        viewCommands.afterApply(command)
    }

    override fun showQueryClearAvailability(isAvailable: Boolean) {
        val command = ShowQueryClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showQueryClearAvailability(isAvailable) }
        viewCommands.afterApply(command)
    }

    override fun showSearchCancelAvailablity(isAvailable: Boolean) {
        val command = ShowSearchCancelAvailablityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchCancelAvailablity(isAvailable) }
        viewCommands.afterApply(command)
    }

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDialog(dialog) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showItems" is what AddToEndSingle matches on: a new command removes a queued one
     * with the same tag before it is added at the end.
     */
    inner class ShowItemsCommand(val items: List<LeClickItem>, val isReload: Boolean, val emptyData: LeClickEmptyData?) :
        ViewCommand<ILeClickFragment>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showItems(items, isReload, emptyData)
    }

    /**
     * One-execution: after it runs on an attached view, afterApply removes it, so a navigation is
     * not repeated on a later attach.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<ILeClickFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.makeNavigationAction(action)
    }

    inner class ShowFiltersCountCommand(val count: Int) :
        ViewCommand<ILeClickFragment>("showFiltersCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showFiltersCount(count)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showError(message)
    }

    inner class ShowItemChangedCommand(val position: Int) :
        ViewCommand<ILeClickFragment>("showItemChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showItemChanged(position)
    }

    /**
     * Takes no arguments; only its tag and strategy tell its queue entry apart.
     */
    inner class CancelSearchCommand() :
        ViewCommand<ILeClickFragment>("cancelSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.cancelSearch()
    }

    inner class ShowQueryClearAvailabilityCommand(val isAvailable: Boolean) :
        ViewCommand<ILeClickFragment>("showQueryClearAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showQueryClearAvailability(isAvailable)
    }

    inner class ShowSearchCancelAvailablityCommand(val isAvailable: Boolean) :
        ViewCommand<ILeClickFragment>("showSearchCancelAvailablity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showSearchCancelAvailablity(isAvailable)
    }

    /**
     * The DialogFragment instance itself stays in the queue until it is applied.
     */
    inner class ShowDialogCommand(val dialog: DialogFragment) :
        ViewCommand<ILeClickFragment>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickFragment) = mvpView.showDialog(dialog)
    }
}

/**
 * Returns a new, empty ILeClickFragment state on each call.
 */
class `LeClickPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILeClickFragment$$State`()
}
