/*
 * Offer kinds; Gson maps the JSON strings regular and special onto them.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsDashboardBlockProductOfferType {
    @SerializedName("regular")
    REGULAR,
    @SerializedName("special")
    SPECIAL
}
