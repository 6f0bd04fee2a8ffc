/*
 * AuthenticateResult with no error cause, holding the LoginMethod and AuthCodeError reply; phone
 * and resend delay are read from that reply.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.delayOf
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.AuthCodeError

@Keep
data class SuccessAuthenticateResult(
    val loginMethod: LoginMethod,
    val authReply: AuthCodeError
) : AuthenticateResult, Serializable {

    /**
     * Empty string when the reply carries no data or no phone number.
     */
    override val phone: String
        get() = authReply.data?.phoneNumber ?: ""

    override val smsResendDelay: Long
        get() = authReply.delayOf()
}
