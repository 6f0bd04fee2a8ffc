/*
 * Holds one replenish operation as a data class of nullable values; amount, status and icon are
 * nested records.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperation(
    val id: Long?,
    val createdAt: String?,
    val title: String?,
    val cardName: String?,
    val ticketName: String?,
    val amount: TroikaReplenishOperationAmount?,
    val bonuses: Double?,
    val status: TroikaReplenishOperationStatus?,
    val icon: TroikaReplenishOperationIcon?
)
