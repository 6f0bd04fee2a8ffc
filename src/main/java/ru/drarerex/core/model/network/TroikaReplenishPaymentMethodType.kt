/*
 * Lists the payment method kinds, each holding one wire string twice: Gson matches JSON by
 * @SerializedName, while value exposes the string to code.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * A JSON string matching no constant leaves the field null.
 */
enum class TroikaReplenishPaymentMethodType(val value: String) {

    @SerializedName("bonuses")
    BONUSES("bonuses"),

    @SerializedName("bank_card")
    BANK_CARD("bank_card"),

    @SerializedName("new_bank_card")
    NEW_BANK_CARD("new_bank_card"),

    @SerializedName("sber_pay")
    SBER_PAY("sber_pay"),

    @SerializedName("new_sber_pay")
    NEW_SBER_PAY("new_sber_pay"),

    @SerializedName("sbp")
    SBP("sbp"),

    @SerializedName("new_sbp")
    NEW_SBP("new_sbp")
}
