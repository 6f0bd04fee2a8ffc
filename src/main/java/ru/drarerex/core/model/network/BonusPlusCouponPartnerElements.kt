/*
 * A coupon list that may itself be null, plus a flag for whether more remain.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponPartnerElements(
    val elements: List<BonusPlusCoupon>?,
    val hasMore: Boolean
)
