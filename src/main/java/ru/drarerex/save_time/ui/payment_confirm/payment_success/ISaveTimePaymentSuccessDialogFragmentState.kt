/*
 * Acts as the view state for the payment success dialog. Each interface call wraps its arguments
 * in a command and records it in viewCommands. It then forwards the call to every attached view.
 * Navigation and dismissal use the one-execution strategy, while bindData keeps only its latest
 * call, so a view that attaches later gets the current data but not old one-time actions.
 */
package ru.drarerex.save_time.ui.payment_confirm.payment_success

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal

class `ISaveTimePaymentSuccessDialogFragment$$State` : MvpViewState<ISaveTimePaymentSuccessDialogFragment>(), ISaveTimePaymentSuccessDialogFragment {

    override fun bindData(modal: SaveTimeOrderSuccessModal?) {
        val command = BindDataCommand(modal)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still kept for a later attach.
        viewCommands.beforeApply(command)
        // With no views, this returns early and afterApply is skipped.
        if (hasNotView()) return
        for (fragment in views) fragment.bindData(modal)
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (fragment in views) fragment.makeNavigationAction(action)
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (fragment in views) fragment.dismissDialog()
        viewCommands.afterApply(command)
    }

    /**
     * With the one-execution strategy, a dismissal is not replayed to views that attach later.
     */
    inner class DismissDialogCommand : ViewCommand<ISaveTimePaymentSuccessDialogFragment>("dismissDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: ISaveTimePaymentSuccessDialogFragment) {
            fragment.dismissDialog()
        }
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) : ViewCommand<ISaveTimePaymentSuccessDialogFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: ISaveTimePaymentSuccessDialogFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    /**
     * With the add-to-end-single strategy, only the most recent bindData is kept for replay, so
     * rebinding replaces the earlier modal.
     */
    inner class BindDataCommand(val modal: SaveTimeOrderSuccessModal?) : ViewCommand<ISaveTimePaymentSuccessDialogFragment>("bindData", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: ISaveTimePaymentSuccessDialogFragment) {
            fragment.bindData(modal)
        }
    }
}
