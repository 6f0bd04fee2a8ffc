/*
 * Lists button link targets; Gson matches each constant to its SerializedName string when reading
 * or writing JSON.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class MagnitButtonLinkType {
    @SerializedName("scanner")
    SCANNER,

    @SerializedName("goods_favourites")
    GOODS_FAVOURITES,

    @SerializedName("shop_section")
    SHOP_SECTION,

    @SerializedName("shop_service_auto_recharge_phone")
    AUTO_RECHARGE_PHONE,

    @SerializedName("offers")
    OFFERS
}
