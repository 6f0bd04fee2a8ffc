package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant carries a lowercase string in its annotation; keep these distinct.
 */
enum class AvatarPriceCurrencies {
    @c_2("roubles")
    ROUBLES,
    @c_2("bonuses")
    BONUSES,
    @c_2("coins")
    COINS
}
