/*
 * Kinds of partner bubble; Gson maps JSON strings such as earn_bonuses to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PartnerBubbleType {
    @SerializedName("earn_bonuses")
    EARN_BONUSES,

    @SerializedName("spend_bonuses")
    SPEND_BONUSES,

    @SerializedName("link")
    LINK,

    @SerializedName("text")
    TEXT,
}
