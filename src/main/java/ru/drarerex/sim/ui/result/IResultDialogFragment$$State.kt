/*
 * Mirrors every view call into a command queue, so the presenter can call the dialog's methods
 * even while no view is attached. Each method builds a command and passes it to the command
 * queue's beforeApply. If any views are attached, it calls the same method on each of them and
 * then passes the command to afterApply. The inner command classes carry the arguments and a
 * strategy. The strategy decides whether a command is kept and replayed to views that attach
 * later.
 */
package ru.drarerex.sim.ui.result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.ResultModal

class `IResultDialogFragment$$State` : MvpViewState<IResultDialogFragment>(), IResultDialogFragment {

    override fun closeDialog() {
        val command = CloseDialogCommand()
        // The command is queued before checking for views, so a call made with no view attached is
        // still kept and delivered when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (iResultDialogFragment in views) {
            iResultDialogFragment.closeDialog()
        }
        // Skipped when no view is present. This lets a one-execution command stay pending until it
        // has actually run on a view.
        viewCommands.afterApply(command)
    }

    override fun openLivetex() {
        val command = OpenLivetexCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (iResultDialogFragment in views) {
            iResultDialogFragment.openLivetex()
        }
        viewCommands.afterApply(command)
    }

    override fun openFeedBack() {
        val command = OpenFeedBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (iResultDialogFragment in views) {
            iResultDialogFragment.openFeedBack()
        }
        viewCommands.afterApply(command)
    }

    override fun openHistory() {
        val command = OpenHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (iResultDialogFragment in views) {
            iResultDialogFragment.openHistory()
        }
        viewCommands.afterApply(command)
    }

    override fun showData(modal: ResultModal) {
        val command = ShowDataCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (iResultDialogFragment in views) {
            iResultDialogFragment.showData(modal)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showData command in the queue, so a re-attached
     * view, for example after rotation, redraws the latest modal once.
     */
    inner class ShowDataCommand(
        val modal: ResultModal
    ) : ViewCommand<IResultDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IResultDialogFragment) {
            view.showData(modal)
        }
    }

    /**
     * One-execution commands run once on an attached view and are then dropped, so navigation is
     * not repeated when the view is recreated.
     */
    inner class OpenHistoryCommand : ViewCommand<IResultDialogFragment>(
        "openHistory",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IResultDialogFragment) {
            view.openHistory()
        }
    }

    inner class CloseDialogCommand : ViewCommand<IResultDialogFragment>(
        "closeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IResultDialogFragment) {
            view.closeDialog()
        }
    }

    inner class OpenLivetexCommand : ViewCommand<IResultDialogFragment>(
        "openLivetex",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IResultDialogFragment) {
            view.openLivetex()
        }
    }

    inner class OpenFeedBackCommand : ViewCommand<IResultDialogFragment>(
        "openFeedBack",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IResultDialogFragment) {
            view.openFeedBack()
        }
    }
}
