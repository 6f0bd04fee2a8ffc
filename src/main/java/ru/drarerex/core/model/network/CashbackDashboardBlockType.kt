/*
 * Gson maps the JSON names banners and goods_categories to these block types.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CashbackDashboardBlockType {
    @SerializedName("banners") BANNERS,
    @SerializedName("goods_categories") GOODS_CATEGORIES
}
