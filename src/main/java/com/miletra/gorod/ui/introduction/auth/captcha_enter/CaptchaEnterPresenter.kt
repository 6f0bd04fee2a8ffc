/*
 * Holds the current captcha, the password passed in and the code the user typed. It sends the
 * code, with the phone from preferences, through IAccessRepository and routes the result. A token
 * closes the screen with it, a CODE next step opens the SMS screen, and anything else closes the
 * screen empty. A ClientException whose response asks for the password closes the screen with its
 * message. One that carries a new captcha swaps the image in. Other errors go to the inherited
 * handling. onExtras must run before onCreate so that bindView receives the captcha.
 */
package com.miletra.gorod.ui.introduction.auth.captcha_enter

import android.os.Bundle
import android.os.Parcelable
import com.miletra.gorod.widgets.CallablePresenter
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core.model.network.AuthorizationNextStep
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class CaptchaEnterPresenter(
    private val accessRepository: IAccessRepository,
    private val preferences: IPreferences
) : BasePresenter<ICaptchaEnterFragment>(), CallablePresenter<ICaptchaEnterFragment> {

    override var retryCounter: Int = 0
    private var captcha: AuthorizationCaptcha? = null
    private var password: String? = null
    /**
     * Starts empty, so validateCaptcha shows the empty toast until the user types something.
     */
    private var captchaCode: String = ""

    override val callableView: ICaptchaEnterFragment?
        get() = mView

    override fun onExtras(extras: Bundle?) {
        // A missing key or a Parcelable of another type gives null through the safe cast.
        this.captcha = extras?.getParcelable<Parcelable>("captcha") as? AuthorizationCaptcha
        this.password = extras?.getString("password")
    }

    override fun onCreate(mView: ICaptchaEnterFragment?) {
        super.onCreate(mView)
        mView?.bindView(captcha)
    }

    private fun sendCaptcha() {
        // Without a captcha id the method returns before onCallStart, so no progress is shown and
        // no request is made.
        val captchaId = captcha?.id ?: return
        onCallStart()
        // Results are delivered on the main thread so the callbacks can touch the view. The
        // subscription goes into disposables, which the fragment's cancel actions clear.
        accessRepository.sendCaptcha(preferences.phone, captchaId, captchaCode)
            .observeOnMainThread()
            .subscribe(::onCaptchaConfirmed, ::onCallError)
            .putIn(disposables)
    }

    override fun onCallError(throwable: Throwable) {
        // A null response makes nextStep and captcha null, so such an exception falls through to
        // the base handling.
        if (throwable is ClientException && (throwable.response as AuthorizationResponse?)?.nextStep == AuthorizationNextStep.PASSWORD) {
            callableView?.hideProgress()
            callableView?.hideRetrying()
            mView?.closeScreen(errorMessage = throwable.message)
        } else if (throwable is ClientException && (throwable.response as AuthorizationResponse?)?.captcha != null) {
            callableView?.hideProgress()
            callableView?.hideRetrying()
            updateCaptcha((throwable.response as AuthorizationResponse?)?.captcha)
        } else {
            super.onCallError(throwable)
        }
    }

    private fun updateCaptcha(captcha: AuthorizationCaptcha?) {
        // The code is reset so that text typed for the old captcha is never sent with the new
        // captcha id.
        captchaCode = ""
        this.captcha = captcha
        mView?.updateCaptcha(captcha)
    }

    private fun onCaptchaConfirmed(response: AuthorizationResponse) {
        onCallSuccess()
        // A token takes precedence over nextStep. For example, a response with both a token and
        // nextStep CODE closes the screen rather than opening the SMS step.
        if (response.token != null) {
            mView?.closeScreen(response.token, password)
        } else if (response.nextStep == AuthorizationNextStep.CODE) {
            mView?.showSmsCodeFragment(password, response.resendSMSDelay, response.brief, response.resendDescription)
        } else {
            mView?.closeScreen()
        }
    }

    fun processCaptchaChanged(captcha: String) {
        this.captchaCode = captcha
    }

    fun validateCaptcha() {
        // Whitespace-only input counts as empty, so "  " shows the toast instead of being sent.
        if (captchaCode.isNotBlank()) {
            sendCaptcha()
        } else {
            mView?.showEmptyToast()
        }
    }
}
