/*
 * Pairs an amount kept as a string with its nullable currency type.
 */
package ru.drarerex.core.model.network

data class OrderAmount(
    val value: String?,
    val currency: CurrenciesType?,
)
