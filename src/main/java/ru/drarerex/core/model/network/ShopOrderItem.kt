/*
 * Holds a name and value pair for an order, both nullable strings.
 */
package ru.drarerex.core.model.network

data class ShopOrderItem(
    val name: String?,
    val value: String?,
)
