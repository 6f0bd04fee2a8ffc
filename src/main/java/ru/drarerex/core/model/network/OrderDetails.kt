/*
 * Full view of an order, with nullable header fields, a list of items and a list of buttons.
 */
package ru.drarerex.core.model.network

data class OrderDetails(
    val id: Long?,
    val title: String?,
    val name: String?,
    val logo: String?,
    val note: String?,
    val items: List<OrderItem>?,
    val buttons: List<OrderButton>?,
)
