/*
 * Maps the Gson JSON strings deal, partner and promo_code onto three notification link kinds.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class NotificationLinkType {
    @SerializedName("deal") DEAL,
    @SerializedName("partner") PARTNER,
    @SerializedName("promo_code") PROMO_CODE,
}
