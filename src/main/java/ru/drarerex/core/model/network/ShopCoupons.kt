/*
 * Wraps a nullable list of ShopCoupon entries from the network.
 */
package ru.drarerex.core.model.network

data class ShopCoupons(
    val elements: List<ShopCoupon>?,
)
