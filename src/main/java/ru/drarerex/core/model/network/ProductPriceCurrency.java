package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Shares "roubles" and "bonuses" with TroikaReplenishMethodType, while COINS has no counterpart
 * there.
 */
public enum ProductPriceCurrency {

    @c_2("bonuses")
    BONUSES,

    @c_2("coins")
    COINS,

    @c_2("roubles")
    ROUBLES
}
