/*
 * Lists the two replenish currencies; Gson maps the JSON strings "roubles" and "bonuses" to these
 * constants through SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaReplenishCurrency {
    @SerializedName("roubles")
    ROUBLES,

    @SerializedName("bonuses")
    BONUSES
}
