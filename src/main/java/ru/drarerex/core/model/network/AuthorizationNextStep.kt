/*
 * Names the next authorization step. Gson maps the JSON strings code, captcha and password onto
 * these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AuthorizationNextStep {
    @SerializedName("code")
    CODE,

    @SerializedName("captcha")
    CAPTCHA,

    @SerializedName("password")
    PASSWORD
}
