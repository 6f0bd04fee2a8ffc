/*
 * Holds an amount and a bonus count, both as non-null integers.
 */
package ru.drarerex.core.model.network

data class MonetaConvert(
    val amount: Int,
    val bonuses: Int,
)
