/*
 * Gson maps the JSON strings "online" and "offline" to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DealAccessibilityType {
    @SerializedName("online")
    TYPE_ONLINE,
    @SerializedName("offline")
    TYPE_OFFLINE,
}
