/*
 * Price units for a product; Gson maps each lowercase JSON string onto its constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ProductPriceType {
    @SerializedName("bonuses")
    BONUSES,
    @SerializedName("experience")
    EXPERIENCE,
    @SerializedName("roubles")
    ROUBLES,
}
