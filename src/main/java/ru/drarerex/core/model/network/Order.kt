/*
 * Summary of one order: the id is required, and every other field may be null.
 */
package ru.drarerex.core.model.network

data class Order(
    val id: Long,
    val name: String?,
    val logo: String?,
    val purchasedAt: String?,
    val status: OrderStatus?,
    val amounts: List<OrderAmount>?,
)
