/*
 * Wraps a single nullable amount value for a replenishment.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishAmount(
    val amount: TroikaReplenishAmountValue?,
)
