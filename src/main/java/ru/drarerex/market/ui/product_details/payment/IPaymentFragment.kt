/*
 * Declares what the payment presenter asks the screen to do: show the chosen combination and
 * refresh the bonus split and account balance. Errors and confirmation are one-shot events that
 * Moxy delivers once and never replays.
 */
package ru.drarerex.market.ui.product_details.payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.PaymentRangeUnitType

interface IPaymentFragment : MvpView {

    fun showData(
        data: NextStepCombination,
        bonuses: Int
    )

    fun updateBonuses(bonuses: Int, total: Double)

    fun updateBalance(account: AccountResponse?, unitType: PaymentRangeUnitType?)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showConfirmation(confirmation: NextStepConfirmation?, productId: Long)
}
