/*
 * Lists the partner icon kinds, and Gson maps the lowercase JSON strings onto these constants
 * through SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PartnerIconType {
    @SerializedName("bonuses")
    BONUSES,
    @SerializedName("coins")
    COINS,
    @SerializedName("coupons")
    COUPONS,
    @SerializedName("deals")
    DEALS
}
