/*
 * Wraps a list of coupon orders; the list itself may be null.
 */
package ru.drarerex.core.model.network

data class ShopCouponOrders(
    val elements: List<ShopCouponOrder>?,
)
