/*
 * Each ILeClickCardFragment call here follows one pattern. It builds a command from the arguments,
 * registers it with viewCommands, and returns early if no view is attached. Otherwise it forwards
 * the call to every attached view and marks the command applied. Views attached later get the
 * commands replayed from that queue, so the presenter can call these methods at any point in the
 * view's lifecycle.
 */
package ru.drarerex.le_click.ui.card

import moxy.MvpView
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.MicroNotification
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy's view state for ILeClickCardFragment (calls queued by strategy: @OneExecution ones once, the others the latest
// kept) and the provider Moxy finds by the presenter's name; the tree had neither.
class `ILeClickCardFragment$$State` : MvpViewState<ILeClickCardFragment>(), ILeClickCardFragment {

    override fun showData(details: LeClickRestaurantDetails) {
        val command = ShowDataCommand(details)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command in the queue, so a view gets the
        // restaurant details when it attaches.
        if (hasNotView()) return
        views.forEach { it.showData(details) }
        viewCommands.afterApply(command)
    }

    override fun showCurrentPage(position: Int) {
        val command = ShowCurrentPageCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCurrentPage(position) }
        viewCommands.afterApply(command)
    }

    override fun showCurrentImage(position: Int) {
        val command = ShowCurrentImageCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCurrentImage(position) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        val command = ShowReviewChangedCommand(microNotification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showReviewChanged(microNotification) }
        viewCommands.afterApply(command)
    }

    /**
     * As a one-time command, the count is not redelivered to a view attached after it was applied,
     * unlike the page and image positions.
     */
    override fun updateCommentsCounter(count: Int) {
        val command = UpdateCommentsCounterCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateCommentsCounter(count) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command carries its method name as its tag. Under AddToEndSingleStrategy a new command
     * removes earlier ones with the same tag, so only the latest details stay queued.
     */
    inner class ShowDataCommand(val details: LeClickRestaurantDetails) :
        ViewCommand<ILeClickCardFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.showData(details)
    }

    /**
     * Only the latest page position is replayed: setting page 2 and then page 4 leaves one
     * command, with 4.
     */
    inner class ShowCurrentPageCommand(val position: Int) :
        ViewCommand<ILeClickCardFragment>("showCurrentPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.showCurrentPage(position)
    }

    inner class ShowCurrentImageCommand(val position: Int) :
        ViewCommand<ILeClickCardFragment>("showCurrentImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.showCurrentImage(position)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickCardFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.showError(message)
    }

    inner class ShowReviewChangedCommand(val microNotification: MicroNotification) :
        ViewCommand<ILeClickCardFragment>("showReviewChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.showReviewChanged(microNotification)
    }

    inner class UpdateCommentsCounterCommand(val count: Int) :
        ViewCommand<ILeClickCardFragment>("updateCommentsCounter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardFragment) = mvpView.updateCommentsCounter(count)
    }
}

/**
 * Each getViewState call returns a fresh state with an empty command queue.
 */
class `LeClickCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILeClickCardFragment$$State`()
}
