/*
 * An exception that carries a status code, the parsed error wrapper and optional raw body text;
 * message and cause default to null.
 */
package ru.dorlevan.mbdg.android.core.api.transport

import java.io.Serializable

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultWrapperDto

open class ErrorResultException(
    private val statusCode: Int,
    val wrapper: ErrorResultWrapperDto,
    val body: String?,
    cause: Throwable? = null,
    message: String? = null
) : Exception(message, cause), Serializable
