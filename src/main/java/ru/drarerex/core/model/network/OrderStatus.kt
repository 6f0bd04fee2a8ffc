/*
 * Holds an order status's display name and color string; both fields nullable.
 */
package ru.drarerex.core.model.network

data class OrderStatus(
    val name: String?,
    val color: String?,
)
