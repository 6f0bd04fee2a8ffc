/*
 * Gson maps these lowercase JSON names to contact channel constants; any other name deserializes
 * to null.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CallCenterContactType {
    @SerializedName("email") EMAIL,
    @SerializedName("chat") CHAT,
    @SerializedName("whatsapp") WHATSAPP,
    @SerializedName("telegram") TELEGRAM,
    @SerializedName("call") CALL
}
