/*
 * Pairs an authentication result with its token reply as a TokenResult, with no refresh response.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AuthTokenError

@Keep
data class SuccessTokenRequest(
    internal val authReply: AuthenticateResult,
    internal val tokenReply: AuthTokenError
) : TokenResult, Serializable
