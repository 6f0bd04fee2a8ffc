package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Link targets for a promo code prize; the REPLENISH constants deserialize from the recharge_*
 * JSON strings.
 */
enum class PromoCodePrizeLinkType {
    @SerializedName("shop")
    SHOP,
    @SerializedName("recharge_phone")
    REPLENISH_PHONE,
    @SerializedName("recharge_troika")
    REPLENISH_TROIKA
}
