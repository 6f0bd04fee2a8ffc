/*
 * Currency kinds; Gson reads the JSON strings named in each SerializedName annotation into these
 * constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class BonusPlusCurrency {
    @SerializedName("roubles")
    ROUBLES,

    @SerializedName("bonuses")
    BONUSES,

    @SerializedName("coins")
    COINS,
}
