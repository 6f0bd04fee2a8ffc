package ru.drarerex.core.model.network

import oj.c_2

/**
 * With only two constants, a when over a non-null value needs no else branch.
 */
enum class SlideRewardCurrency {
    @c_2("coins")
    COINS,

    @c_2("bonuses")
    BONUSES,
}
