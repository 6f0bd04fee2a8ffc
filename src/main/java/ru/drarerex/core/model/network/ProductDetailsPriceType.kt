/*
 * Product price kinds, read by Gson from the lowercase JSON names bonuses, experience and roubles.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ProductDetailsPriceType {
    @SerializedName("bonuses")
    BONUSES,
    @SerializedName("experience")
    EXPERIENCE,
    @SerializedName("roubles")
    ROUBLES
}
