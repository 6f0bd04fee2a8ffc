/*
 * Targets that a raffle prize button can link to; Gson maps each lowercase JSON string, such as
 * partners_online, onto its constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class RafflePrizeButtonLinkType {
    @SerializedName("partners")
    PARTNERS,
    @SerializedName("partners_online")
    PARTNERS_ONLINE,
    @SerializedName("partners_offline")
    PARTNERS_OFFLINE,
    @SerializedName("partner")
    PARTNER,
    @SerializedName("deals")
    DEALS,
    @SerializedName("deal")
    DEAL,
}
