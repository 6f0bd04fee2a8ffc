/*
 * Gson enum of game level button states: "enabled", "disabled" or "info".
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum GameLevelButtonStatus {

    @SerializedName("enabled")
    ENABLED,

    @SerializedName("disabled")
    DISABLED,

    @SerializedName("info")
    INFO
}
