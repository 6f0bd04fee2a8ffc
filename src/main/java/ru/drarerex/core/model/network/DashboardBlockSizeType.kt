/*
 * Maps Gson size strings to constants; the type numbers follow declaration order, so BIG is 1 and
 * MEDIUM is 2.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DashboardBlockSizeType(val type: Int) {

    @SerializedName("small")
    SMALL(0),

    @SerializedName("big")
    BIG(1),

    @SerializedName("medium")
    MEDIUM(2),

    @SerializedName("large")
    LARGE(3)
}
