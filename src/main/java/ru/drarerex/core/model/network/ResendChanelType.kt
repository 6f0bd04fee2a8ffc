/*
 * Lists the resend channel types; Gson maps the lowercase JSON strings to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ResendChanelType {
    @SerializedName("sms")
    SMS,
    @SerializedName("call")
    CALL,
    @SerializedName("telegram")
    TELEGRAM,
}
