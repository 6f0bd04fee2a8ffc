/*
 * Display model for one operation's details: a preformatted date-time string, an optional amount
 * with note and status, then an ordered list of Row and Receipt entries.
 */
package ru.drarerex.services.model

import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishCurrency

data class ReplenishOperationDetailsUi(
    val dateTime: String,
    val amountValue: Double?,
    val amountCurrency: TroikaReplenishCurrency?,
    val amountNote: String?,
    val status: HistoryItemPurchaseStatus?,
    val statusMessage: String?,
    val items: List<ReplenishOperationDetailsItem>
)
