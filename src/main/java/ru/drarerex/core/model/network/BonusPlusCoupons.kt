/*
 * A non-null coupon list with a hasMore flag and an optional heading.
 */
package ru.drarerex.core.model.network

data class BonusPlusCoupons(
    val elements: List<BonusPlusCoupon>,
    val hasMore: Boolean,
    val heading: CouponsHeading?,
)
