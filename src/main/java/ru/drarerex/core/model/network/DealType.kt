package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcels store the constant name rather than the c_2 string, so renaming a constant breaks
 * reading.
 */
enum class DealType {
    @c_2("basic")
    BASIC,
    @c_2("increased_percent")
    INCREASE_PERCENT,
    @c_2("personal")
    PERSONAL,
    @c_2("gift_certificate")
    GIFT,
    @c_2("coupon")
    COUPON,
    @c_2("discount")
    DISCOUNT,
    @c_2("reward")
    REWARD,
    @c_2("goods")
    GOODS,
    @c_2("magnit")
    PROMO;
}
