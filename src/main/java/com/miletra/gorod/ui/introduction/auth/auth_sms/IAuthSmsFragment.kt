/*
 * Contract for the SMS code screen: the presenter pushes the entered code, intro texts and
 * countdown minutes and seconds here, then leaves through closeScreen or showCaptcha.
 */
package com.miletra.gorod.ui.introduction.auth.auth_sms

import com.miletra.gorod.widgets.CallableView
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseView

interface IAuthSmsFragment : BaseView, CallableView {

    fun showData(brief: String, resendDescription: String)
    fun updateSmsResend(resendDescription: String?, min: Int, sec: Int)
    fun resetSmsResend(resendDescription: String?)
    fun updateCode(code: String)
    /**
     * With all arguments left null, the screen closes without a token or an error.
     */
    fun closeScreen(token: String? = null, password: String? = null, errorMessage: String? = null)
    fun showCaptcha(captcha: AuthorizationCaptcha?, password: String?, brief: String?, resendDescription: String?)
}
