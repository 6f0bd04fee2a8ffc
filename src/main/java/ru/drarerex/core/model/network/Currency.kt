/*
 * Gson maps the codes RUB, USD and EUR onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class Currency {
    @SerializedName("RUB")
    RUB,

    @SerializedName("USD")
    USD,

    @SerializedName("EUR")
    EUR,
}
