/*
 * Coupon product card data; favourited is its only mutable field, and only id is non-null.
 */
package ru.drarerex.core.model.network

data class CouponProduct(
    val id: Long,
    val name: String?,
    val image: String?,
    var favourited: Boolean?,
    val price: CouponPrice?,
    val badge: CouponBadge?,
    val cashback: CouponCashback?,
    val backgroundColor: String? = null,
)
