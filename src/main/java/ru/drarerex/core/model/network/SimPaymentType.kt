/*
 * Payment outcome kinds; Gson maps the JSON strings success, failure and waiting to them.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SimPaymentType {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failure")
    FAILURE,

    @SerializedName("waiting")
    WAITING,
}
