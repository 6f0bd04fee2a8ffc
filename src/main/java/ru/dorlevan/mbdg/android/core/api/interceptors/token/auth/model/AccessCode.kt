/*
 * Authentication step data: codes, phone number, scopes and resend delay; serializing it requires
 * AccessScope to be Serializable too.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AccessScope

@Keep
data class AccessCode(
    val accessCode: String?,
    val registrationCode: String?,
    val smsCode: String?,
    val phoneNumber: String,
    val scope: List<AccessScope>,
    val resendOtpDelay: Int?
): Serializable
