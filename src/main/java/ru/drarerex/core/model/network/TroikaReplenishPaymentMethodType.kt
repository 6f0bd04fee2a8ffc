package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant's annotation argument matches its value string; keep both identical when adding or
 * renaming constants.
 */
enum class TroikaReplenishPaymentMethodType(val value: String) {

    @c_2("bonuses")
    BONUSES("bonuses"),

    @c_2("bank_card")
    BANK_CARD("bank_card"),

    @c_2("new_bank_card")
    NEW_BANK_CARD("new_bank_card"),

    @c_2("sber_pay")
    SBER_PAY("sber_pay"),

    @c_2("new_sber_pay")
    NEW_SBER_PAY("new_sber_pay"),

    @c_2("sbp")
    SBP("sbp"),

    @c_2("new_sbp")
    NEW_SBP("new_sbp")
}
