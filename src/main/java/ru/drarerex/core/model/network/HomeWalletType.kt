package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a lowercase SerializedName string, e.g. GOROD_MOBILE with "gorod_mobile".
 */
enum class HomeWalletType {
    @SerializedName("troika")
    TROIKA,

    @SerializedName("gorod")
    GOROD,

    @SerializedName("gorod_mobile")
    GOROD_MOBILE,

    @SerializedName("gorod_subscription")
    GOROD_SUBSCRIPTION,

    @SerializedName("t2")
    T2,
}
