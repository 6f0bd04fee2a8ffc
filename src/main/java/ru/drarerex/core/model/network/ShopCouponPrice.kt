/*
 * Coupon cost as bonuses, experience and roubles, each one nullable.
 */
package ru.drarerex.core.model.network

data class ShopCouponPrice(
    val bonuses: Int?,
    val experience: Int?,
    val roubles: Float?,
)
