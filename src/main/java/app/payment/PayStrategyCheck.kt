/*
 * Returns true for the payment-account strategy, or for the bonuses strategy when the payment
 * modes include ONE_OF. Any other strategy gives false.
 */
package app.payment

import spay.sdk.domain.model.PayStrategy

class PayStrategyCheck(
    val flow: PaymentStateHolder,
    val tool: PaymentOptionsHolder
) : () -> Boolean {
    override fun invoke(): Boolean {
        val payIsThoughtFskCallback =
            (flow as PaymentStateData).payStrategy.value == PayStrategy.PayWithBonuses &&
                PaymentModes.contains(tool.paymentModes, PaymentMode.ONE_OF)
        return payIsThoughtFskCallback || (flow as PaymentStateData).payStrategy.value == PayStrategy.PayWithPaymentAccount
    }

}
