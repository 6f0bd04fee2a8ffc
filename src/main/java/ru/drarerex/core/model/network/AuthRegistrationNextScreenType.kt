/*
 * Names three registration steps; Gson maps each from its lowercase snake_case value.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AuthRegistrationNextScreenType {
    @SerializedName("captcha") CAPTCHA,
    @SerializedName("phone_confirm") PHONE_CONFIRM,
    @SerializedName("optional_fields") OPTIONAL_FIELDS,
}
