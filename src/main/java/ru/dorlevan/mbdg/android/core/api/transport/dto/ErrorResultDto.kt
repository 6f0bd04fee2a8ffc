package ru.dorlevan.mbdg.android.core.api.transport.dto

import androidx.annotation.Keep

import java.io.Serializable

import ma.c_2

/**
 * Every field is nullable, so callers must handle any of them being null.
 */
@Keep
data class ErrorResultDto(
    @c_2("code")
    val code: String?,
    @c_2("debugInfo")
    val debugInfo: String?,
    @c_2("id")
    val id: String?,
    @c_2("message")
    val message: String?,
    @c_2("status")
    val status: Int?,
    @c_2("timestamp")
    val timestamp: String?
) : Serializable
