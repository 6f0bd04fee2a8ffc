/*
 * Coupon data, where details defaults to null when a Kotlin caller omits it.
 */
package ru.drarerex.core.model.network

data class OrderCoupon(
    val view: OrderCouponViewType?,
    val code: String?,
    val secretCode: String?,
    val image: String?,
    val details: String? = null,
)
