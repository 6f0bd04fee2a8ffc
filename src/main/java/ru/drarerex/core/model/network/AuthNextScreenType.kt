/*
 * Lists the possible next steps; Gson reads and writes each constant by its lowercase
 * SerializedName string.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AuthNextScreenType {
    @SerializedName("captcha")
    CAPTCHA,

    @SerializedName("password")
    PASSWORD,

    @SerializedName("phone_confirm")
    PHONE_CONFIRM,

    @SerializedName("phone")
    PHONE
}
