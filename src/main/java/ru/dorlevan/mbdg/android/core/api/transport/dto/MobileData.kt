/*
 * Describes the device and app for Gson, using matching JSON keys; every field is non-null and
 * channel is serialized through the Channel type.
 */
package ru.dorlevan.mbdg.android.core.api.transport.dto

import com.google.gson.annotations.SerializedName

import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.Channel

data class MobileData(
    @SerializedName("key")
    val key: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("channel")
    val channel: Channel,
    @SerializedName("appVersion")
    val appVersion: String
)
