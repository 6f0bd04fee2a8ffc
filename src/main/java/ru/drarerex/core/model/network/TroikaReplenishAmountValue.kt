/*
 * Holds the replenish amount limit, description text and amount options; only the options list is
 * non-nullable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishAmountValue(
    val max: Int?,

    val description: String?,

    val options: List<TroikaReplenishAmountOption>
)
