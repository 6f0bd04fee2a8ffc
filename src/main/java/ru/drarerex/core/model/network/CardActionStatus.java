/*
 * Gson enum of card action states, "default" or "disabled".
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum CardActionStatus {
    @SerializedName("default") DEFAULT,
    @SerializedName("disabled") DISABLED;
}
