package ru.dorlevan.mbdg.android.core.api.auth

import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.SuccessAuthenticateResult

/** The SMS code a test bank server echoes back in its reply, if it did (missing from the tree). */
object DebugOtpProvider {
    @JvmStatic
    fun getDebugOtp(result: AuthenticateResult): String? =
        (result as? SuccessAuthenticateResult)?.authReply?.data?.smsCode
}
