/*
 * Gson maps lowercase JSON values online and offline onto these constants.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ProductPresenceType {
    @SerializedName("online")
    ONLINE,

    @SerializedName("offline")
    OFFLINE
}
