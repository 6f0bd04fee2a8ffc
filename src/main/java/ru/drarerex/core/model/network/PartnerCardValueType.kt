/*
 * Gson maps the JSON strings amount, percent and coupon to these value kinds.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PartnerCardValueType {
    @SerializedName("amount")
    AMOUNT,

    @SerializedName("percent")
    PERCENT,

    @SerializedName("coupon")
    COUPON,
}
