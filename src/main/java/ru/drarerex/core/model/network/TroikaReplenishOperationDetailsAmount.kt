/*
 * Currency and value as in the summary amount, plus an optional note string.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationDetailsAmount(
    val currency: String?,
    val value: Double?,
    val note: String?
)
