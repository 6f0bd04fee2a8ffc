/*
 * Gson enum of replenish methods, "roubles" or "bonuses".
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum TroikaReplenishMethodType {
    @SerializedName("roubles") ROUBLES,
    @SerializedName("bonuses") BONUSES;
}
