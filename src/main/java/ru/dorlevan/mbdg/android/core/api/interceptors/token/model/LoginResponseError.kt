/*
 * Mirrors AuthTokenError's envelope fields, but its payload is a LoginResponse and it adds a list
 * of Cookie values.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only isError and cookies are non-nullable, and no field has a default, so every construction
 * must supply them.
 */
@Keep
data class LoginResponseError(
    var id: String?,
    val code: String?,
    val message: String?,
    val debugInfo: String?,
    val status: Int?,
    val timestamp: String?,
    val responseId: String?,
    val isError: Boolean,
    val data: LoginResponse?,
    val cookies: List<Cookie>
) : Serializable
