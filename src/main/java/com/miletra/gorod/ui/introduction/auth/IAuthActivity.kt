/*
 * Declares the one call AuthPresenter makes on the sign-in activity: showing the first step from
 * the launch arguments.
 */
package com.miletra.gorod.ui.introduction.auth

import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseView

interface IAuthActivity : BaseView {
    fun showInitFragment(
        captcha: AuthorizationCaptcha?,
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?
    )
}
