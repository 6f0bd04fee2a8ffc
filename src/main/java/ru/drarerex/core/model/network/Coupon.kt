/*
 * Groups one coupon's data: an id that can never be null, plus optional text, dates, price,
 * cashback, address, contacts, partner and nested coupon filters.
 */
package ru.drarerex.core.model.network

/**
 * Only favourited is a var, so it alone can change after construction.
 */
data class Coupon(
    val id: Long,
    val title: String?,
    val name: String?,
    val image: String?,
    var favourited: Boolean?,
    val available: Boolean?,
    val cashback: CouponCashback?,
    val price: CouponPrice?,
    val message: Message?,
    val endAt: String?,
    val couponEndAt: String?,
    val howToAsList: List<String>?,
    val howToAsText: String?,
    val buyersCount: Long?,
    val terms: String?,
    val description: String?,
    val shareText: String?,
    val address: CouponAddress?,
    val contacts: CouponContact?,
    val partner: Partner?,
    val btnLabel: String?,
    val coupons: CouponCoupons?
)
