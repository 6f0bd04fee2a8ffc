/*
 * Maps Gson strings "slider" and "grid" to dashboard block layouts.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DashboardBlockLayoutType {
    @SerializedName("slider")
    SLIDER,

    @SerializedName("grid")
    GRID
}
