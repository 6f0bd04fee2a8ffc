/*
 * Named row whose values list is declared non-null, unlike its name.
 */
package ru.drarerex.core.model.network

data class OrderItemRow(
    val name: String?,
    val values: List<OrderItemValue>,
)
