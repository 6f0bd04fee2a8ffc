package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Three states, each tagged with a lowercase SerializedName string.
 */
enum class InformationType {
    @SerializedName("success") SUCCESS,
    @SerializedName("failure") FAILURE,
    @SerializedName("waiting") WAITING
}
