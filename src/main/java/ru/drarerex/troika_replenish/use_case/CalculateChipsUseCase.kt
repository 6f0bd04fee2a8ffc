/*
 * Builds the quick-amount chips from the server options and, when a balance is known, adds one
 * chip that tops the card up to the maximum. An empty or missing option list gives an empty result
 * even if a balance is given.
 */
package ru.drarerex.troika_replenish.use_case

import ru.drarerex.core.model.network.TroikaReplenishAmount
import ru.drarerex.core.model.network.TroikaReplenishAmountOption

class CalculateChipsUseCase {

    operator fun invoke(
        amount: TroikaReplenishAmount?,
        balance: Float?,
        amountValue: String
    ): List<TroikaReplenishAmountOption> =
        if (amount?.amount?.options.isNullOrEmpty()) {
            emptyList()
        } else {
            val options = mutableListOf<TroikaReplenishAmountOption>()
            options.addAll(amount?.amount?.options ?: emptyList())

            if (balance != null) {
                val max = amount?.amount?.max ?: 0
                val balanceDouble = Math.ceil(balance.toDouble()).toFloat().toInt()
                // With max 3000, balance 120.4 rounded up to 121 and entry "500", increase is 3000
                // - 121 - 500 = 2379, giving the chip "+2379 ₽".
                val increase = max - balanceDouble - (amountValue.toIntOrNull() ?: 0)

                // No extra chip when balance plus entry already reaches or passes max.
                if (increase > 0) {
                    options.add(
                        TroikaReplenishAmountOption(
                            "+$increase ₽",
                            increase,
                            true
                        )
                    )
                }
            }

            options
        }

}
