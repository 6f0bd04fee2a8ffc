/*
 * Section anchors a bubble can point to; Gson reads each lowercase JSON string into its constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PartnerBubbleAnchor {
    @SerializedName("benefit")
    BENEFIT,

    @SerializedName("coupons")
    COUPONS,

    @SerializedName("deals")
    DEALS,

    @SerializedName("about")
    ABOUT,
}
