/*
 * Lists three result states, and Gson maps the JSON strings success, failure and waiting to them
 * through SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class MonetaResultType {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failure")
    FAILURE,

    @SerializedName("waiting")
    WAITING,
}
