/*
 * Gson maps the JSON strings "scanner", "deal" and "goods_related" onto these three constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsScannerLinkType {
    @SerializedName("scanner")
    SCANNER,
    @SerializedName("deal")
    DEAL,
    @SerializedName("goods_related")
    GOODS_RELATED
}
