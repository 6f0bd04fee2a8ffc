/*
 * Wraps a single nullable Float balance value.
 */
package ru.drarerex.core.model.network

data class SimBalance(
    val balance: Float?,
)
