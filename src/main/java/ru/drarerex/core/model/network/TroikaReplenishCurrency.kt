package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant is paired with the lowercase string in its annotation.
 */
enum class TroikaReplenishCurrency {
    @c_2("roubles")
    ROUBLES,

    @c_2("bonuses")
    BONUSES
}
