/*
 * Lists three prize kinds; Gson maps lowercase JSON names such as "bonuses" onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PromoCodePrizeType {
    @SerializedName("experience")
    EXPERIENCE,

    @SerializedName("bonuses")
    BONUS,

    @SerializedName("booster")
    BOOSTER,
}
