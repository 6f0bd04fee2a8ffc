/*
 * Gson maps the JSON strings "string", "phone" and "email" to these field types.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class InsuranceFieldType {

    @SerializedName("string")
    TEXT,

    @SerializedName("phone")
    PHONE,

    @SerializedName("email")
    EMAIL
}
