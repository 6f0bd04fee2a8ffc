/*
 * Gson enum of shop service display states: active, disabled or important.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ShopServicesType {
    @SerializedName("active") ACTIVE,
    @SerializedName("disabled") DISABLED,
    @SerializedName("important") IMPORTANT
}
