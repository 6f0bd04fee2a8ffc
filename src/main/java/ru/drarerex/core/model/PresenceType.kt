/*
 * Presence states that Gson reads from and writes as online or offline.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class PresenceType {
    @SerializedName("online") ONLINE,
    @SerializedName("offline") OFFLINE
}
