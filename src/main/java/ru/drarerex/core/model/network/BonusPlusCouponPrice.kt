/*
 * Coupon price as display text, with an optional old value and a list of currencies.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponPrice(
    val old: String?,
    val value: String,
    val currencies: List<BonusPlusCurrency>,
)
