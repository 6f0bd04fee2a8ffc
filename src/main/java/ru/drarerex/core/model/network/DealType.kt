package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Parcels store the constant name rather than the SerializedName string, so renaming a constant breaks
 * reading.
 */
enum class DealType {
    @SerializedName("basic")
    BASIC,
    @SerializedName("increased_percent")
    INCREASE_PERCENT,
    @SerializedName("personal")
    PERSONAL,
    @SerializedName("gift_certificate")
    GIFT,
    @SerializedName("coupon")
    COUPON,
    @SerializedName("discount")
    DISCOUNT,
    @SerializedName("reward")
    REWARD,
    @SerializedName("goods")
    GOODS,
    @SerializedName("magnit")
    PROMO;
}
