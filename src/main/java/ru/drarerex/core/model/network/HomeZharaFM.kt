package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName string "refreshlPeriod" is spelled differently from refreshPeriod; the property may be
 * null.
 */
data class HomeZharaFM(
    @SerializedName("refreshlPeriod") val refreshPeriod: Int?,
)
