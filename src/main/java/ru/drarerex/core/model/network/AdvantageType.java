/*
 * Gson enum that maps the JSON strings "ok" and "arrow" to constants.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum AdvantageType {
    @SerializedName("ok") OK,
    @SerializedName("arrow") ARROW;
}
