/*
 * Network model of one shop coupon; only id is non-nullable.
 */
package ru.drarerex.core.model.network

data class ShopCoupon(
    val id: Long,
    val name: String?,
    val image: String?,
    val btnLabel: String?,
    val price: ShopCouponPrice?,
)
