/*
 * Sits in front of every attached IPaymentFragment for the presenter. It records each call as a
 * Moxy ViewCommand and forwards it to the views that are attached right now. Each method runs the
 * same steps in order: build the command, pass it to viewCommands.beforeApply so the strategy can
 * queue it, return early when no view is attached, call each view, then call
 * viewCommands.afterApply. The three state calls use AddToEndSingleStrategy, so only the latest of
 * each is kept and replayed to a reattached view; error and confirmation use
 * OneExecutionStateStrategy.
 */
package ru.drarerex.market.ui.product_details.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.PaymentRangeUnitType

class `IPaymentFragment$$State` : MvpViewState<IPaymentFragment>(),
    IPaymentFragment {

    /**
     * The command carries the tag "showData". Under AddToEndSingleStrategy a new command with this
     * tag replaces the queued one, so a recreated view gets only the latest data and bonus count.
     */
    inner class ShowDataCommand(val data: NextStepCombination, val bonuses: Int) :
        ViewCommand<IPaymentFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPaymentFragment) {
            view.showData(data, bonuses)
        }
    }

    override fun showData(data: NextStepCombination, bonuses: Int) {
        val viewCommand =
            ShowDataCommand(data, bonuses)

        // The command is queued before the attached check, so a call made while no view exists is
        // still stored and applied once a view attaches.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(data, bonuses)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class UpdateBonusesCommand(val bonuses: Int, val total: Double) :
        ViewCommand<IPaymentFragment>("updateBonuses", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPaymentFragment) {
            view.updateBonuses(bonuses, total)
        }
    }

    override fun updateBonuses(bonuses: Int, total: Double) {
        val viewCommand =
            UpdateBonusesCommand(
                bonuses,
                total
            )

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateBonuses(bonuses, total)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class UpdateBalanceCommand(
        val account: AccountResponse?,
        val unitType: PaymentRangeUnitType?
    ) :
        ViewCommand<IPaymentFragment>("updateBalance", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPaymentFragment) {
            view.updateBalance(account, unitType)
        }
    }

    override fun updateBalance(account: AccountResponse?, unitType: PaymentRangeUnitType?) {
        val viewCommand =
            UpdateBalanceCommand(
                account,
                unitType
            )

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateBalance(account, unitType)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Under OneExecutionStateStrategy, an error raised while no view is attached waits in the
     * queue. It is shown once on the next attach and then dropped, so later recreations do not
     * show it again.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IPaymentFragment>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: IPaymentFragment) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val viewCommand =
            ShowErrorCommand(message)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the same one-shot strategy as errors, so a recreated fragment does not push the
     * confirmation screen a second time.
     */
    inner class ShowConfirmationCommand(
        val confirmation: NextStepConfirmation?,
        val productId: Long
    ) :
        ViewCommand<IPaymentFragment>(
            "showConfirmation",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: IPaymentFragment) {
            view.showConfirmation(confirmation, productId)
        }
    }

    override fun showConfirmation(confirmation: NextStepConfirmation?, productId: Long) {
        val viewCommand =
            ShowConfirmationCommand(confirmation, productId)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmation(confirmation, productId)
        }

        viewCommands.afterApply(viewCommand)
    }
}
