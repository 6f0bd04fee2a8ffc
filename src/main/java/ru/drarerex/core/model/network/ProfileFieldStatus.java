/*
 * Gson enum with one profile field status, "readonly" as READ_ONLY.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ProfileFieldStatus {
    @SerializedName("readonly") READ_ONLY
}
