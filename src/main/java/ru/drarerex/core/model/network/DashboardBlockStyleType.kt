/*
 * Maps Gson strings "light" and "dark" to dashboard block styles.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DashboardBlockStyleType {
    @SerializedName("light")
    LIGHT,

    @SerializedName("dark")
    DARK
}
