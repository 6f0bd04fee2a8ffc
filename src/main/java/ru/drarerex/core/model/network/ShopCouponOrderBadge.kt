/*
 * Holds badge text for a coupon order, with a nullable flag marking it important.
 */
package ru.drarerex.core.model.network

data class ShopCouponOrderBadge(
    val text: String?,
    val important: Boolean?
)
