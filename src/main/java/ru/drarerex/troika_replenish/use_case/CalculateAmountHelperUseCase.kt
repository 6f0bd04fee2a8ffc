/*
 * Picks the hint text for an entered top-up amount, plus a flag, based on the payment method's
 * currency. Bonuses give the amount description with false. Roubles give the cashback threshold
 * message with true only when the entered amount is positive and below the threshold, and the
 * description with false otherwise. A missing or other currency gives null.
 */
package ru.drarerex.troika_replenish.use_case

import ru.drarerex.core.model.network.TroikaReplenishAmount
import ru.drarerex.core.model.network.TroikaReplenishCashback
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod

class CalculateAmountHelperUseCase {

    operator fun invoke(
        paymentMethod: TroikaReplenishPaymentMethod?,
        amount: TroikaReplenishAmount?,
        amountValue: String,
        cashback: TroikaReplenishCashback?
    ): Pair<String, Boolean>? = when (paymentMethod?.currency) {
        TroikaReplenishCurrency.BONUSES -> {
            Pair(amount?.amount?.description ?: "", false)
        }

        TroikaReplenishCurrency.ROUBLES -> {
            val amountDouble = amountValue.toIntOrNull() ?: 0
            val threshold = cashback?.threshold?.value

            if (threshold == null) {
                Pair(amount?.amount?.description ?: "", false)
            } else {
                // With threshold 500, an entry of "300" gives the message and true, while "0", ""
                // or "500" give the description and false.
                if (amountDouble > 0 && amountDouble < threshold) {
                    Pair(cashback?.threshold?.message ?: "", true)
                } else {
                    Pair(amount?.amount?.description ?: "", false)
                }
            }
        }

        else -> null
    }
}
