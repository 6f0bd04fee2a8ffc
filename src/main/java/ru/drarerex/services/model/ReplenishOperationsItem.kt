/*
 * Sealed list-item type that mixes Operation entries with Date entries carrying only a label, so
 * one list can interleave date headers and operations.
 */
package ru.drarerex.services.model

import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishCurrency

sealed class ReplenishOperationsItem {
    data class Operation(
        val id: Long?,
        val name: String,
        val cardLabel: String?,
        val ticketLabel: String?,
        val amountValue: Double?,
        val amountCurrency: TroikaReplenishCurrency?,
        val bonusesValue: Double?,
        val status: HistoryItemPurchaseStatus?,
        val statusMessage: String?,
        val icon: ReplenishOperationIcon
    ): ReplenishOperationsItem()

    data class Date(val label: String) : ReplenishOperationsItem()
}
