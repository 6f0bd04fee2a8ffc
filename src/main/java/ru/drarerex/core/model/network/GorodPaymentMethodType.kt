/*
 * Lists the payment methods. Each constant's text equals its Gson serialized name, so JSON parsing
 * and map() accept the same strings.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GorodPaymentMethodType(val text: String) {

    @SerializedName("roubles") ROUBLES("roubles"),
    @SerializedName("coins") COINS("coins"),
    @SerializedName("bonuses") BONUSES("bonuses"),
    @SerializedName("roubles_and_bonuses") ROUBLES_AND_BONUSES("roubles_and_bonuses"),
    @SerializedName("roubles_and_coins") ROUBLES_AND_COINS("roubles_and_coins"),
    @SerializedName("free") FREE("free");

    companion object {

        /**
         * Finds the constant by exact text match and returns null for unknown input, so
         * map("free") gives FREE but map("Free") gives null.
         */
        fun map(value: String): GorodPaymentMethodType? {
            return values().firstOrNull { it.text == value }
        }
    }
}
