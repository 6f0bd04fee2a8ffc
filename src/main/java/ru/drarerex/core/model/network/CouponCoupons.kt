/*
 * Pairs an optional title with an optional list of Filter values.
 */
package ru.drarerex.core.model.network

data class CouponCoupons(
    val title: String?,
    val filters: List<Filter>?,
)
