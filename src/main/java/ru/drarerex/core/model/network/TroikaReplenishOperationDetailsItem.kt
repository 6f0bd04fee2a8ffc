/*
 * One named detail line with a string value and an optional receipt.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationDetailsItem(
    val name: String?,
    val value: String?,
    val receipt: TroikaReplenishOperationDetailsReceipt?
)
