/*
 * Cashback text for a coupon, tagged with the currency it is given in.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponCashback(
    val text: String,
    val currency: BonusPlusCurrency,
)
