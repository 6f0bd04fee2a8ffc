/*
 * Lists three currency kinds; Gson maps each by its serialized name, and text repeats that name.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CurrenciesType(val text: String) {
    @SerializedName("roubles")
    ROUBLE("roubles"),

    @SerializedName("coins")
    COIN("coins"),

    @SerializedName("bonuses")
    BONUS("bonuses"),
}
