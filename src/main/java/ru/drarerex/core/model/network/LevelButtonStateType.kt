/*
 * Button states; SerializedName maps each lowercase JSON value to its constant when Gson parses
 * the response.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class LevelButtonStateType {
    @SerializedName("current") CURRENT,
    @SerializedName("enabled") ENABLED,
    @SerializedName("disabled") DISABLED,
    @SerializedName("purchased") PURCHASED,
}
