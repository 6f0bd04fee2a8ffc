/*
 * Contract through which CaptchaEnterPresenter drives the captcha screen; CaptchaEnterFragment
 * implements it.
 */
package com.miletra.gorod.ui.introduction.auth.captcha_enter

import com.miletra.gorod.widgets.CallableView
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseView

interface ICaptchaEnterFragment : BaseView, CallableView {
    fun bindView(captcha: AuthorizationCaptcha?)
    fun updateCaptcha(captcha: AuthorizationCaptcha?)
    /**
     * Null defaults let the presenter pass only errorMessage, or nothing at all.
     */
    fun closeScreen(token: String? = null, password: String? = null, errorMessage: String? = null)
    fun showEmptyToast()
    fun showSmsCodeFragment(
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?
    )
}
