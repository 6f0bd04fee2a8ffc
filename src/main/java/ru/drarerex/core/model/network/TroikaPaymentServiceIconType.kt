package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each c_2 string equals its constant's name in lowercase.
 */
enum class TroikaPaymentServiceIconType {
    @c_2("wallet") WALLET,
    @c_2("tat") TAT,
    @c_2("bus") BUS,
    @c_2("single") SINGLE,
    @c_2("default") DEFAULT,
}
