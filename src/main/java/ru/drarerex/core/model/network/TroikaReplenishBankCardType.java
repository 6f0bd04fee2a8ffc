package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Strings are uppercase abbreviations, e.g. MASTER_CARD carries "MC" and UNION_PAY carries "CUP".
 */
public enum TroikaReplenishBankCardType {
    @c_2("VISA") VISA,
    @c_2("MC") MASTER_CARD,
    @c_2("MIR") MIR,
    @c_2("CUP") UNION_PAY
}
