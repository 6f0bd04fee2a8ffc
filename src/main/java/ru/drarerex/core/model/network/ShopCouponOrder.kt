/*
 * Describes one coupon order; only id is non-nullable, and all other fields may be null.
 */
package ru.drarerex.core.model.network

data class ShopCouponOrder(
    val id: Long,
    val name: String?,
    val image: String?,
    val badge: ShopCouponOrderBadge?,
    val btnLabel: String?,
)
