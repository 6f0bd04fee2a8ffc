/*
 * Gson enum of system status, "active" or "maintenance".
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum SystemStatusType {
    @SerializedName("active") ACTIVE,
    @SerializedName("maintenance") MAINTENANCE;
}
