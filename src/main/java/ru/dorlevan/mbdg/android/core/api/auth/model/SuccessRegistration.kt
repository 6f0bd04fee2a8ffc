/*
 * Bundles the authentication result, the token reply and the refresh response of a successful
 * registration into one TokenResult that Java serialization can write.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AuthTokenError
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.RefreshResponse

@Keep
data class SuccessRegistration(
    internal val authReply: AuthenticateResult,
    internal val tokenReply: AuthTokenError,
    internal val refreshResponse: RefreshResponse
) : TokenResult, Serializable
