package ru.dorlevan.mbdg.android.core.api.transport.dto

import androidx.annotation.Keep

import java.io.Serializable

import ma.c_2

/**
 * error is non-null, unlike every field inside ErrorResultDto.
 */
@Keep
data class ErrorResultWrapperDto(
    @c_2("result")
    val error: ErrorResultDto
) : Serializable
