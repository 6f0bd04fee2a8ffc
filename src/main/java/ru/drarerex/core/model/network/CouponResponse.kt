/*
 * Wraps an optional coupon returned by a network response.
 */
package ru.drarerex.core.model.network

data class CouponResponse(
        val coupon: Coupon?
)
