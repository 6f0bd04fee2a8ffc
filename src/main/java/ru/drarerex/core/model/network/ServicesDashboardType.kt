/*
 * Lists the dashboard block kinds, which Gson matches to the JSON strings given in SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ServicesDashboardType {
    @SerializedName("banners")
    BANNERS,

    @SerializedName("banners_grid")
    BANNERS_GRID,

    @SerializedName("button")
    BUTTON,
}
