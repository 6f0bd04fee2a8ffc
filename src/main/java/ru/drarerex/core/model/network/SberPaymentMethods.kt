package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries its own string in SerializedName, separate from its Kotlin name.
 */
enum class SberPaymentMethods {
    /** Оплата через СБП */
    @SerializedName("sbp")
    SBP,

    /** Оплата СОХРАНЕННОЙ банковской картой */
    @SerializedName("saved_bank_card")
    SAVED_BANK_CARD,

    /** Оплата НОВОЙ банковской картой */
    @SerializedName("new_bank_card")
    NEW_BANK_CARD,

    /** Оплата с помощью SberPay */
    @SerializedName("sber_pay")
    SBER_PAY,
}
