/*
 * Records each call on the payment-method dialog view as a Moxy command and forwards it to every
 * attached view, so a view that attaches later can still be brought up to date. Each call runs
 * beforeApply, then the views, then afterApply. If no view is attached, the command stays queued
 * and is replayed on attach. The command's strategy sets what is kept: setResult is delivered
 * once, while showData keeps only the latest data.
 */
package ru.drarerex.market.ui.payment_methods

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.NextStepPaymentMethods

class `IPaymentMethodsDialogFragment$$State` :
    MvpViewState<IPaymentMethodsDialogFragment>(),
    IPaymentMethodsDialogFragment {

    override fun setResult(paymentMethod: GorodPaymentMethodType) {
        val command = SetResultCommand(paymentMethod)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so the command queued by beforeApply waits for the
        // next view.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setResult(paymentMethod)
        }

        viewCommands.afterApply(command)
    }

    override fun showData(paymentMethod: NextStepPaymentMethods) {
        val command = ShowDataCommand(paymentMethod)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(paymentMethod)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution command is dropped once delivered, so a recreated view does not receive a
     * result it has already acted on.
     */
    inner class SetResultCommand(val paymentMethod: GorodPaymentMethodType) :
        ViewCommand<IPaymentMethodsDialogFragment>(
            "setResult",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: IPaymentMethodsDialogFragment) {
            fragment.setResult(paymentMethod)
        }
    }

    /**
     * Add-to-end-single replaces any earlier showData command, so a reattached view receives only
     * the newest data.
     */
    inner class ShowDataCommand(val paymentMethod: NextStepPaymentMethods) :
        ViewCommand<IPaymentMethodsDialogFragment>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(fragment: IPaymentMethodsDialogFragment) {
            fragment.showData(paymentMethod)
        }
    }
}
