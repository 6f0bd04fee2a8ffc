/*
 * Gson enum of home dashboard card kinds; each constant's lowercase name is its JSON string.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum HomeDashboardCardType {
    @SerializedName("troika") TROIKA,
    @SerializedName("gorod") GOROD,
    @SerializedName("bank") BANK,
    @SerializedName("sim") SIM,
    @SerializedName("subscription") SUBSCRIPTION;
}
