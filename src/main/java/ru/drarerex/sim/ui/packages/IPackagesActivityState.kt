/*
 * Records each IPackagesActivity call as a command in viewCommands and forwards it to every
 * attached view, so a view that attaches later can be brought up to date from the queue. Every
 * method follows the same order: build the command, run beforeApply so the strategy can update the
 * queue, return early when no view is attached, otherwise call each view, then run afterApply. The
 * three state methods use AddToEndSingleStrategy, which keeps one queued command of each kind.
 * showDialog, openPayment and closeResult use OneExecutionStateStrategy, which drops the command
 * once a view has run it.
 */
package ru.drarerex.sim.ui.packages

import androidx.fragment.app.DialogFragment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Packages

class `IPackagesActivity$$State` : MvpViewState<IPackagesActivity>(),
    IPackagesActivity {

    override fun showPackagesLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        val command = ShowPackagesLoadingStateCommand(loadingState, errorMessage)
        // beforeApply runs first so the command is queued even when no view is attached. With
        // AddToEndSingleStrategy it replaces an earlier command of the same kind, so calling
        // LOADING and then ERROR while detached leaves only ERROR to replay.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, afterApply is skipped, and the queued
        // command waits for the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showPackagesLoadingState(loadingState, errorMessage)
        }

        // afterApply lets the strategy update the queue once all views have run the call; under
        // this strategy the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    override fun showPackages(packages: Packages, position: Int) {
        val command = ShowPackagesCommand(packages, position)
        viewCommands.beforeApply(command)

        // If showPackages is called twice while detached, only the second packages and position
        // remain, and they are replayed on attach.
        if (hasNotView()) return

        for (view in views) {
            view.showPackages(packages, position)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        val command = ShowActionStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showActionState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)

        // A dialog requested while detached stays queued and is shown once by the first view that
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showDialog(dialog)
        }

        // OneExecutionStateStrategy removes the command here, so a later attach does not show the
        // same dialog again.
        viewCommands.afterApply(command)
    }

    override fun openPayment() {
        val command = OpenPaymentCommand()
        viewCommands.beforeApply(command)

        // A payment request made while detached waits in the queue until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.openPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun closeResult(link: Link?) {
        val command = CloseResultCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeResult(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the call's arguments so apply can replay the call on a view that attaches later. The
     * tag and strategy class passed to ViewCommand decide how the queue treats the command.
     */
    inner class ShowPackagesLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IPackagesActivity>(
        "showPackagesLoadingState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.showPackagesLoadingState(loadingState, errorMessage)
        }
    }

    inner class ShowPackagesCommand(
        val packages: Packages,
        val position: Int
    ) : ViewCommand<IPackagesActivity>(
        "showPackages",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.showPackages(packages, position)
        }
    }

    inner class ShowActionStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IPackagesActivity>(
        "showActionState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.showActionState(loadingState, errorMessage)
        }
    }

    inner class ShowDialogCommand(
        val dialog: DialogFragment
    ) : ViewCommand<IPackagesActivity>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.showDialog(dialog)
        }
    }

    /**
     * Carries no arguments, so each queued instance replays the same openPayment call.
     */
    inner class OpenPaymentCommand : ViewCommand<IPackagesActivity>(
        "openPayment",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.openPayment()
        }
    }

    inner class CloseResultCommand(
        val link: Link?
    ) : ViewCommand<IPackagesActivity>(
        "closeResult",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IPackagesActivity) {
            view.closeResult(link)
        }
    }
}
