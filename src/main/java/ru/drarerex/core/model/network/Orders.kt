/*
 * Holds a list of orders and a nullable hasMore flag from the response.
 */
package ru.drarerex.core.model.network

data class Orders(
    val elements: List<Order>?,
    val hasMore: Boolean?,
)
