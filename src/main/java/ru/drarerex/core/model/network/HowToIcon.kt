/*
 * Lists the icons a how-to step may show, and Gson maps each lowercase JSON string, such as "qr",
 * to its constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class HowToIcon {
    @SerializedName("arrow") ARROW,
    @SerializedName("basket") BASKET,
    @SerializedName("circle") CIRCLE,
    @SerializedName("clock") CLOCK,
    @SerializedName("card") CARD,
    @SerializedName("comment") COMMENT,
    @SerializedName("marker") MARKER,
    @SerializedName("alert") ALERT,
    @SerializedName("qr") QR
}
