/*
 * Lists reward currencies; Gson maps the JSON strings coins and bonuses to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SlideRewardCurrency {
    @SerializedName("coins")
    COINS,

    @SerializedName("bonuses")
    BONUSES,
}
