/*
 * Holds the scanner screen's view commands for the presenter and passes them on to every attached
 * IScannerFragment. Each view method wraps its arguments in a ViewCommand, hands it to Moxy's
 * command queue with beforeApply, calls the views, then reports delivery with afterApply. The
 * strategy set in each command decides what stays queued for a view that attaches later. Loading
 * state is kept, so a recreated view gets the latest spinner state again, while navigation, torch
 * toggling and error modals are dropped once delivered.
 */
package ru.drarerex.sim.ui.activation.scanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.sim.model.ActivationNavigationAction

class `IScannerFragment$$State` : MvpViewState<IScannerFragment>(), IScannerFragment {

    /**
     * One-shot strategy: once delivered, the navigation leaves the queue, so a recreated fragment
     * does not navigate a second time.
     */
    inner class MakeNavigationActionCommand(
        val action: ActivationNavigationAction,
    ) : ViewCommand<IScannerFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IScannerFragment) {
            viewState.makeNavigationAction(action)
        }
    }

    /**
     * Single-add-to-end strategy: a new command replaces any queued one with the same tag, so
     * after LOADING then ERROR only ERROR is replayed to a view that attaches later.
     */
    inner class ShowIccidSendingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IScannerFragment>(
        "showIccidSendingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IScannerFragment) {
            viewState.showIccidSendingState(loadingState, errorMessage)
        }
    }

    /**
     * One-shot, so a view that attaches later does not flip the torch again.
     */
    inner class OnLightingClickCommand : ViewCommand<IScannerFragment>(
        "onLightingClick",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IScannerFragment) {
            viewState.onLightingClick()
        }
    }

    /**
     * One-shot, so the modal is not shown again to a recreated view.
     */
    inner class ShowErrorModalCommand(val modal: ResultModal) : ViewCommand<IScannerFragment>(
        "showErrorModal",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IScannerFragment) {
            viewState.showErrorModal(modal)
        }
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // The command is queued before the view check, so with no view attached the early return
        // leaves it pending and it is delivered when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.makeNavigationAction(action)
        }
        // Tells the strategy the command was delivered, which lets one-shot commands be removed
        // from the queue.
        viewCommands.afterApply(command)
    }

    override fun showIccidSendingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowIccidSendingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showIccidSendingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun onLightingClick() {
        val command = OnLightingClickCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onLightingClick()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorModal(modal: ResultModal) {
        val command = ShowErrorModalCommand(modal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorModal(modal)
        }
        viewCommands.afterApply(command)
    }

}
