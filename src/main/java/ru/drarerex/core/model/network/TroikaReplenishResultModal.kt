/*
 * Holds an optional information block and an optional replenishment result, both nullable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishResultModal(
    val information: Information?,
    val replenishmentResult: TroikaReplenishResult?,
)
