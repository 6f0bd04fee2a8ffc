package ru.drarerex.core.model.network

import oj.c_2

/**
 * Constant names match their annotated strings except for case.
 */
enum class PartnerCardValueType {
    @c_2("amount")
    AMOUNT,

    @c_2("percent")
    PERCENT,

    @c_2("coupon")
    COUPON,
}
