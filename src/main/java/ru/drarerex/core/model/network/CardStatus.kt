/*
 * Card states. Gson maps lowercase JSON strings such as "soon" to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CardStatus {
    @SerializedName("active")
    ACTIVE,
    @SerializedName("soon")
    SOON,
    @SerializedName("warning")
    WARNING,
    @SerializedName("danger")
    DANGER
}
