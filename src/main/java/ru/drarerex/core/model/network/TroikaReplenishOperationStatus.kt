/*
 * The failed and pending flags are nullable Booleans, so a missing flag stays null rather than
 * false.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationStatus(
    val failed: Boolean?,
    val pending: Boolean?,
    val message: String?
)
