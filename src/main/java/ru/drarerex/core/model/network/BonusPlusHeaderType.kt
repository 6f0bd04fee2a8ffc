package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName argument equals its text; change both together.
 */
enum class BonusPlusHeaderType(val text: String) {
    @SerializedName("coupons") COUPONS("coupons"), @SerializedName("cashback") CASHBACK("cashback"), @SerializedName("deals") DEALS(
        "deals"
    ),
    @SerializedName("services") SERVICES("services"), @SerializedName("raffles") RAFFLES("raffles")
}
