/*
 * Wraps a single nullable DealCoupon; it is not Parcelable itself.
 */
package ru.drarerex.core.model.network

data class DealCouponResponse(
    val coupon: DealCoupon?
)
