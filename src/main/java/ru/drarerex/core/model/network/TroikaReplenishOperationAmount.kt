/*
 * Pairs a currency string with a nullable Double value for an operation.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationAmount(
    val currency: String?,
    val value: Double?
)
