/*
 * Records each call made on the error dialog's view as a command and forwards it to every attached
 * view, so calls made while no view is attached are kept and replayed later. Each method builds a
 * command, hands it to the command queue, and returns early when no view is attached. The queue's
 * strategy then decides what is replayed: navigation and close run once, while the latest shown
 * data is kept for every reattached view.
 */
package ru.drarerex.save_time.ui.error

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal

class `ISaveTimeErrorDialogFragment$$State` : MvpViewState<ISaveTimeErrorDialogFragment>(),
    ISaveTimeErrorDialogFragment {
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command waits for the next view attach
        // instead of being dropped.
        if (hasNotView()) return
        for (view in views) {
            view.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<ISaveTimeErrorDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeErrorDialogFragment) {
            view.makeNavigationAction(action)
        }
    }

    override fun showData(modal: ErrorModal) {
        val command = ShowDataCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showData(modal)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the newest showData call under its tag, so a recreated view redraws the latest
     * modal.
     */
    inner class ShowDataCommand(
        val modal: ErrorModal
    ) : ViewCommand<ISaveTimeErrorDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeErrorDialogFragment) {
            view.showData(modal)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<ISaveTimeErrorDialogFragment>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeErrorDialogFragment) {
            view.close()
        }
    }
}
