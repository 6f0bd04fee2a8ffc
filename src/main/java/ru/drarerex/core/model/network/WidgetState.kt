/*
 * Widget card states, each bound by SerializedName to the JSON string Gson uses.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class WidgetState {
    @SerializedName("unauthorized")
    UNAUTHORIZED,

    @SerializedName("blank")
    BLANK,

    @SerializedName("under_confirmation")
    UNDER_CONFIRMATION,

    @SerializedName("confirmed")
    CONFIRMED,
}
