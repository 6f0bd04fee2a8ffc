/*
 * Holds an order item's amount as a string with an optional currency.
 */
package ru.drarerex.core.model.network

data class OrderItemValue(
    val value: String?,
    val currency: CurrenciesType?,
)
