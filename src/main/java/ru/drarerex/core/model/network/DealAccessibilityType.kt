package ru.drarerex.core.model.network

import oj.c_2

enum class DealAccessibilityType {
    /**
     * DealCoupon-style parcelling would use the Kotlin name, not this string.
     */
    @c_2("online")
    TYPE_ONLINE,
    @c_2("offline")
    TYPE_OFFLINE,
}
