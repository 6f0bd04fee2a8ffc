package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each annotation string is the constant's lowercase name, so keep them paired when adding
 * constants.
 */
enum class BonusPlusCurrency {
    @c_2("roubles")
    ROUBLES,

    @c_2("bonuses")
    BONUSES,

    @c_2("coins")
    COINS,
}
