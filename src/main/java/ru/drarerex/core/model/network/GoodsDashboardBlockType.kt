/*
 * Dashboard block kinds, mapped by Gson from the JSON strings banners, banner_cell and goods_cell.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsDashboardBlockType {
    @SerializedName("banners")
    BANNERS,
    @SerializedName("banner_cell")
    BANNER_CELL,
    @SerializedName("goods_cell")
    GOODS_CELL
}
