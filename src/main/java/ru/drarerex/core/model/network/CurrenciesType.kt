package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant's text equals its annotation argument; keep them identical.
 */
enum class CurrenciesType(val text: String) {
    @c_2("roubles")
    ROUBLE("roubles"),

    @c_2("coins")
    COIN("coins"),

    @c_2("bonuses")
    BONUS("bonuses"),
}
