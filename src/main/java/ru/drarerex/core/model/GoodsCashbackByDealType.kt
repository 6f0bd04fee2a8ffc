/*
 * Single deal type that Gson reads and writes as goods_section.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class GoodsCashbackByDealType {
    @SerializedName("goods_section") GOODS_SECTION
}
