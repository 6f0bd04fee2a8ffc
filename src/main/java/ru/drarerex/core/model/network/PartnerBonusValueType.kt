/*
 * Lists bonus value kinds; Gson maps the JSON string, and type holds that same string.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PartnerBonusValueType(val type: String) {
    @SerializedName("amount") AMOUNT("amount"),
    @SerializedName("percent") PERCENT("percent")
}
