package ru.drarerex.core.model.network

import oj.c_2

enum class GorodPaymentMethodType(val text: String) {

    @c_2("roubles") ROUBLES("roubles"),
    @c_2("coins") COINS("coins"),
    @c_2("bonuses") BONUSES("bonuses"),
    @c_2("roubles_and_bonuses") ROUBLES_AND_BONUSES("roubles_and_bonuses"),
    @c_2("roubles_and_coins") ROUBLES_AND_COINS("roubles_and_coins"),
    @c_2("free") FREE("free");

    companion object {

        /**
         * Returns null when no entry's text matches. The match is exact and case-sensitive, so
         * "Roubles" gives null.
         */
        fun map(value: String): GorodPaymentMethodType? {
            return values().firstOrNull { it.text == value }
        }
    }
}
