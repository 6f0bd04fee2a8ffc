/*
 * Holds a coupon section: a required total, an optional coupon list, empty-state content and a
 * bought-coupons section.
 */
package ru.drarerex.core.model.network

data class FavouriteCoupons(
    val title: String?,
    val total: Int,
    val hasMore: Boolean?,
    val elements: List<CouponProduct>?,
    val empty: FavouriteEmpty?,
    val boughtCoupons: FavouritedCoupons?,
)
