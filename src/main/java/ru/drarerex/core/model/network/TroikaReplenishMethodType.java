package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Same strings as the matching ProductPriceCurrency constants, but the two enums are not
 * interchangeable.
 */
public enum TroikaReplenishMethodType {
    @c_2("roubles") ROUBLES,
    @c_2("bonuses") BONUSES;
}
