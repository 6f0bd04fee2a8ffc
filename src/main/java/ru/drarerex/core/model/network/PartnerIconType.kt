package ru.drarerex.core.model.network

import oj.c_2

enum class PartnerIconType {
    @c_2("bonuses")
    BONUSES,
    @c_2("coins")
    COINS,
    @c_2("coupons")
    COUPONS,
    @c_2("deals")
    DEALS
}
