/*
 * Wraps the error record, which Gson reads from the JSON key "result" and exposes as error.
 */
package ru.dorlevan.mbdg.android.core.api.transport.dto

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResultWrapperDto(
    @SerializedName("result")
    val error: ErrorResultDto
) : Serializable
