/*
 * Holds an error-style response envelope whose optional payload is an OAuth2AccessToken, alongside
 * nullable status fields.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only id is mutable; all fields but isError are nullable.
 */
@Keep
data class AuthTokenError(
    var id: String?,
    val code: String?,
    val message: String?,
    val debugInfo: String?,
    val status: Int?,
    val timestamp: String?,
    val responseId: String?,
    val isError: Boolean,
    val data: OAuth2AccessToken?,
) : Serializable
