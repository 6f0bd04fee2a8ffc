/*
 * Gson maps JSON "none", "unique" and "unlimited" onto these three constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DealCouponType {
    @SerializedName("none")
    NONE,
    @SerializedName("unique")
    UNIQUE,
    @SerializedName("unlimited")
    UNLIMITED,
}
