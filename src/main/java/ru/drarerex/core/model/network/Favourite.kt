/*
 * Combines a non-null total count with a nullable title and five nullable sections.
 */
package ru.drarerex.core.model.network

/**
 * Three sections share the FavouritedCoupons type.
 */
data class Favourite(
    val title: String?,
    val total: Int,
    val boughtCoupons: FavouritedCoupons?,
    val favouritedPartners: FavouritedPartners?,
    val favouritedCoupons: FavouritedCoupons?,
    val couponHeadings: FavouritedCouponHeading?,
    val subscriptionCoupons: FavouritedCoupons?
)
