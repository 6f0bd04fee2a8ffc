/*
 * One order entry, whose type, value, coupon and rows may each be null.
 */
package ru.drarerex.core.model.network

data class OrderItem(
    val type: OrderItemType?,
    val name: String?,
    val value: String?,
    val coupon: OrderCoupon?,
    val rows: List<OrderItemRow>?,
)
