/*
 * Internal TokenResult pairing an AuthenticateResult with the AuthTokenError reply; internal
 * visibility confines it and its fields to this module.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AuthTokenError

@Keep
internal data class PendingRegistration(
    internal val authReply: AuthenticateResult,
    internal val tokenReply: AuthTokenError
) : TokenResult, Serializable
