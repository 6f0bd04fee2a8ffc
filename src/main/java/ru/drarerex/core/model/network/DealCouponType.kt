package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant pairs with a lowercase string separate from its Kotlin name.
 */
enum class DealCouponType {
    @c_2("none")
    NONE,
    @c_2("unique")
    UNIQUE,
    @c_2("unlimited")
    UNLIMITED,
}
