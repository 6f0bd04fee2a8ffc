/*
 * Describes a coupon section whose total may be null, with a link for more coupons.
 */
package ru.drarerex.core.model.network

data class FavouritedCoupons(
    val title: String?,
    val total: Int?,
    val more: Link?,
    val elements: List<CouponProduct>?,
    val empty: FavouriteEmpty?,
)
