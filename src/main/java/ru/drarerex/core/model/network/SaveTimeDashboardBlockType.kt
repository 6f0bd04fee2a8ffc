/*
 * Maps the block type strings found in JSON to enum constants through Gson's SerializedName
 * annotations.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SaveTimeDashboardBlockType {
    @SerializedName("banners") BANNERS,
    @SerializedName("savetime_categories") CATEGORIES,
    @SerializedName("savetime_goods") PRODUCTS,
    @SerializedName("button") BUTTON
}
