/*
 * Holds an optional title together with an optional list of CouponProduct entries.
 */
package ru.drarerex.core.model.network

data class AdvertisingCoupons(
    val title: String?,
    val coupons: List<CouponProduct>?,
)
