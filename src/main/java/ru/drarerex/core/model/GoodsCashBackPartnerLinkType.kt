/*
 * Single link type; Gson maps the JSON string shop_section to SHOP_SECTION.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class GoodsCashBackPartnerLinkType {
    @SerializedName("shop_section") SHOP_SECTION;
}
