/*
 * Pairs an ErrorResultException cause with the LoginMethod and AuthCodeError reply, exposing phone
 * and resend delay derived from that reply on each read.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.delayOf
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.AuthCodeError
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException

@Keep
data class RegistrationAuthenticateResult(
    val cause: ErrorResultException,
    val loginMethod: LoginMethod,
    val authReply: AuthCodeError
) : AuthenticateResult, Serializable {

    /**
     * Falls back to an empty string when the reply has no data or no phone number.
     */
    override val phone: String
        get() = authReply.data?.phoneNumber ?: ""

    /**
     * Recomputed on each read by the delayOf extension on the reply.
     */
    override val smsResendDelay: Long
        get() = authReply.delayOf()
}
