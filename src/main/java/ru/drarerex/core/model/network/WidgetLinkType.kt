/*
 * Link type constants; each SerializedName gives the exact string Gson maps to that constant when
 * reading or writing JSON.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class WidgetLinkType {
    @SerializedName("troika")
    TROIKA,

    @SerializedName("authorization")
    AUTHORIZATION,

    @SerializedName("troika_replenish_methods")
    TROIKA_REPLENISH_METHODS,

    @SerializedName("troika_replenish_bonuses")
    TROIKA_REPLENISH_BONUSES,

    @SerializedName("troika_replenish_roubles")
    TROIKA_REPLENISH_ROUBLES
}
