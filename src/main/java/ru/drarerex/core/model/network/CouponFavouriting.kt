/*
 * Immutable holder for two integer counts: favourites and favourited coupons.
 */
package ru.drarerex.core.model.network

data class CouponFavouriting(
    val favouritesCount: Int,
    val favouritedCouponsCount: Int,
)
