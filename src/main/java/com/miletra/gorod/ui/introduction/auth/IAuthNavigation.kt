/*
 * Lists the step-to-step navigation that the sign-in host offers its fragments. The fragments find
 * it by checking their attached context, and the defaults on closeScreen let callers pass only the
 * values they have.
 */
package com.miletra.gorod.ui.introduction.auth

import ru.drarerex.core.model.network.AuthorizationCaptcha

interface IAuthNavigation {

    fun openCaptcha(
        password: String?,
        captcha: AuthorizationCaptcha?,
        brief: String?,
        resendDescription: String?
    )

    fun openSms(
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?,
    )

    fun closeScreen(token: String? = null, password: String? = null, errorMessage: String? = null)
}
