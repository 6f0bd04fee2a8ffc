/*
 * Menu link destinations. Gson matches the serialized names, not the shorter constant names, so
 * the JSON must use names such as scanned_cheques_section.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsMenuLinkType {
    @SerializedName("scanned_cheques_section")
    SCANNED_CHEQUES,
    @SerializedName("scanned_goods_section")
    SCANNED_GOODS,
    @SerializedName("cashback_webview")
    CASHBACK_WEBVIEW,
    @SerializedName("goods_favourites")
    GOODS_FAVOURITES
}
