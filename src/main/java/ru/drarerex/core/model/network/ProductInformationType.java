/*
 * Gson maps lowercase JSON values success, failure and waiting onto these constants.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ProductInformationType {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failure")
    FAILURE,

    @SerializedName("waiting")
    WAITING
}
