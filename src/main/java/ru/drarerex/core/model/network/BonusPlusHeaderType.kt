package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant's c_2 argument equals its text; change both together.
 */
enum class BonusPlusHeaderType(val text: String) {
    @c_2("coupons") COUPONS("coupons"), @c_2("cashback") CASHBACK("cashback"), @c_2("deals") DEALS(
        "deals"
    ),
    @c_2("services") SERVICES("services"), @c_2("raffles") RAFFLES("raffles")
}
