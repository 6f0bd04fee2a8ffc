/*
 * Carries a batch of order list items and whether more items remain.
 */
package ru.drarerex.market.model

data class OrdersUpdate(val items: List<OrdersItem>, val hasMore: Boolean)
