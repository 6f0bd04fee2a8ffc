/*
 * Moxy view state for the error dialog. Each view method wraps its call in a command, registers it
 * with viewCommands, and forwards it to every attached view. With no view attached, the method
 * returns before afterApply, so the command stays queued and replays when a view attaches.
 */
package ru.drarerex.sim.ui.activation.error

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.sim.model.ActivationNavigationAction

class `IActivationErrorDialogFragment$$State` : MvpViewState<IActivationErrorDialogFragment>(), IActivationErrorDialogFragment {
    /**
     * AddToEndSingleStrategy keeps only the latest showData command, so a recreated view redraws
     * the current modal.
     */
    inner class ShowDataCommand(
        val modal: ResultModal
    ) : ViewCommand<IActivationErrorDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IActivationErrorDialogFragment) {
            fragment.showData(modal)
        }
    }

    /**
     * OneExecutionStateStrategy runs the command once and then drops it, so navigation does not
     * repeat after view recreation.
     */
    inner class MakeNavigationActionCommand(
        val action: ActivationNavigationAction
    ) : ViewCommand<IActivationErrorDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IActivationErrorDialogFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    /**
     * A one-time command, so a recreated view is not dismissed again.
     */
    inner class CloseDialogCommand : ViewCommand<IActivationErrorDialogFragment>(
        "closeDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IActivationErrorDialogFragment) {
            fragment.closeDialog()
        }
    }

    override fun showData(modal: ResultModal) {
        val command = ShowDataCommand(modal)
        // The command is queued before any view is checked, which lets a call made with no view
        // replay later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showData(modal)
        }
        // Lets the strategy drop one-time commands once at least one view has executed them.
        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }
}
