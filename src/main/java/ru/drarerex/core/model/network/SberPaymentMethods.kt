package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant carries its own string in c_2, separate from its Kotlin name.
 */
enum class SberPaymentMethods {
    /** Оплата через СБП */
    @c_2("sbp")
    SBP,

    /** Оплата СОХРАНЕННОЙ банковской картой */
    @c_2("saved_bank_card")
    SAVED_BANK_CARD,

    /** Оплата НОВОЙ банковской картой */
    @c_2("new_bank_card")
    NEW_BANK_CARD,

    /** Оплата с помощью SberPay */
    @c_2("sber_pay")
    SBER_PAY,
}
