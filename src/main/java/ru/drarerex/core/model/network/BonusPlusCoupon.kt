/*
 * One coupon from the network; its image, price, cashback and badge may each be absent.
 */
package ru.drarerex.core.model.network

data class BonusPlusCoupon(
    val id: Long,
    val name: String,
    val image: String?,
    val favourited: Boolean,
    val price: BonusPlusCouponPrice?,
    val cashback: BonusPlusCouponCashback?,
    val badge: BonusPlusCouponBadge?,
)
