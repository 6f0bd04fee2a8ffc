/*
 * Card kinds that Gson reads from lowercase JSON strings such as "troika".
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("troika")
    TROIKA,
    @SerializedName("partner")
    PARTNER,
    @SerializedName("stub")
    STUB
}
