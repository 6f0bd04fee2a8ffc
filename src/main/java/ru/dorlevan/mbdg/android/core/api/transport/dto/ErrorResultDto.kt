/*
 * An error record mapped by Gson, in which every field is nullable, so JSON keys that are absent
 * leave nulls.
 */
package ru.dorlevan.mbdg.android.core.api.transport.dto

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Serializable so that it can be held inside the Serializable ErrorResultException.
 */
@Keep
data class ErrorResultDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("debugInfo")
    val debugInfo: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("timestamp")
    val timestamp: String?
) : Serializable
