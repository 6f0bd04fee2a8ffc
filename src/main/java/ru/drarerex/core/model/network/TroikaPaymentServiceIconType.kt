package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string equals its constant's name in lowercase.
 */
enum class TroikaPaymentServiceIconType {
    @SerializedName("wallet") WALLET,
    @SerializedName("tat") TAT,
    @SerializedName("bus") BUS,
    @SerializedName("single") SINGLE,
    @SerializedName("default") DEFAULT,
}
