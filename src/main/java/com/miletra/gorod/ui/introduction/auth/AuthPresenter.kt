/*
 * Holds the launch arguments of the sign-in screen. onExtras copies them from the intent extras
 * into fields, and onCreate passes them to the view so it can choose the first step. Every field
 * stays null until onExtras has run.
 */
package com.miletra.gorod.ui.introduction.auth

import android.os.Bundle
import android.os.Parcelable
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BasePresenter

class AuthPresenter : BasePresenter<IAuthActivity>() {

    private var password: String? = null
    private var captcha: AuthorizationCaptcha? = null
    private var smsDelay: Long? = null
    private var brief: String? = null
    private var resendDescription: String? = null

    override fun onExtras(extras: Bundle?) {
        password = extras?.getString("password")
        // A missing captcha, or one of another type, gives null, and the activity then starts with
        // the SMS step.
        captcha = extras?.getParcelable<Parcelable>("captcha") as? AuthorizationCaptcha
        // getLong returns 0 for an absent or null value, so smsDelay becomes null only when extras
        // itself is null.
        smsDelay = extras?.getLong("sms_delay")
        brief = extras?.getString("brief")
        resendDescription = extras?.getString("resend_description")
    }

    override fun onCreate(mView: IAuthActivity?) {
        super.onCreate(mView)

        mView?.showInitFragment(captcha, password, smsDelay, brief, resendDescription)
    }
}
