/*
 * Currency kinds for avatar prices; Gson maps each lowercase JSON name to its matching constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AvatarPriceCurrencies {
    @SerializedName("roubles")
    ROUBLES,
    @SerializedName("bonuses")
    BONUSES,
    @SerializedName("coins")
    COINS
}
