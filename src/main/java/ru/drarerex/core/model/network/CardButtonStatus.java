/*
 * Gson enum of card button states: default, important or disabled.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum CardButtonStatus {
    @SerializedName("default") DEFAULT,
    @SerializedName("important") IMPORTANT,
    @SerializedName("disabled") DISABLED;
}
