package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant carries a lowercase c_2 string, e.g. GOROD_MOBILE with "gorod_mobile".
 */
enum class HomeWalletType {
    @c_2("troika")
    TROIKA,

    @c_2("gorod")
    GOROD,

    @c_2("gorod_mobile")
    GOROD_MOBILE,

    @c_2("gorod_subscription")
    GOROD_SUBSCRIPTION,

    @c_2("t2")
    T2,
}
