/*
 * Computes the cashback to display as a whole-number string; returns null for bonus payments or
 * when hasCashback is false.
 */
package ru.drarerex.troika_replenish.use_case

import ru.drarerex.core.model.network.TroikaReplenishCashback
import ru.drarerex.core.model.network.TroikaReplenishCurrency

class CalculateCashbackUseCase {

    operator fun invoke(
        hasCashback: Boolean,
        currency: TroikaReplenishCurrency?,
        amountValue: String,
        cashback: TroikaReplenishCashback?
    ): String? {
        if (currency == TroikaReplenishCurrency.BONUSES) return null
        if (!hasCashback) return null

        val amountDouble = amountValue.toIntOrNull() ?: 0
        val threshold = cashback?.threshold?.value ?: 0
        val cashbackPercent = cashback?.percent ?: 0
        // Amount "1000" with percent 5 gives 1000 / 100 * 5 = 50.0, shown as "50"; any fraction is
        // cut off by toInt.
        val cashbackDouble = amountDouble.toFloat() / 100 * cashbackPercent

        // A missing threshold counts as 0, so any amount qualifies.
        return if (amountDouble >= threshold) {
            cashbackDouble.toInt().toString()
        } else {
            "0"
        }
    }

}
