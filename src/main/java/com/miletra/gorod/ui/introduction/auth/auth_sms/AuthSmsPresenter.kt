/*
 * Runs the SMS code step of authorization. Digits go into a buffer of at most four characters, and
 * filling the buffer sends the code, with the stored phone and password, through the repository.
 * Values from the extras supply the intro texts and a resend countdown. The countdown restarts
 * after each resend, using the delay the server returns. A server reply closes the screen with a
 * token, opens a captcha, or closes plainly, and onCreate reads what onExtras stored, so onExtras
 * has to run first.
 */
package com.miletra.gorod.ui.introduction.auth.auth_sms

import android.os.Bundle
import android.os.CountDownTimer
import com.miletra.gorod.widgets.CallablePresenter
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.AuthorizationNextStep
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.interceptTimeout

class AuthSmsPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository
) : BasePresenter<IAuthSmsFragment>(), CallablePresenter<IAuthSmsFragment> {
    override var retryCounter = 0

    private var password: String? = null
    private var smsDelay: Long? = null
    private var brief: String? = null
    private var resendDescription: String? = null

    private var countDownTimer: CountDownTimer? = null

    override fun onExtras(extras: Bundle?) {
        password = extras?.getString("password")
        // Bundle.getLong gives 0 for a missing key, so with non-null extras this value is 0, never
        // null, and startTimer then starts nothing.
        smsDelay = extras?.getLong("sms_delay")
        brief = extras?.getString("brief")
        resendDescription = extras?.getString("resend_description")
    }

    override fun onCreate(axisView: IAuthSmsFragment?) {
        super.onCreate(axisView)

        axisView?.updateCode(input.toString())

        if (!resendDescription.isNullOrEmpty() && !brief.isNullOrEmpty()) {
            axisView?.showData(brief!!, resendDescription!!)
        }

        if (smsDelay != null) {
            startTimer()
        }
    }

    private fun startTimer() {
        val delay = smsDelay ?: return
        // A zero delay starts no timer, so whatever resend state the view shows stays as it is.
        if (delay == 0L) {
            return
        }
        // The delay is in seconds; for example, 90 gives a 90000 ms countdown that ticks each
        // second.
        countDownTimer = object : CountDownTimer(delay * 1000, 1000) {
            override fun onFinish() {
                // Zeroing the delay makes any later startTimer call on this presenter return
                // without counting again.
                smsDelay = 0
                mView?.resetSmsResend(resendDescription)
            }

            override fun onTick(milliseconds: Long) {
                val timerMilliseconds = maxOf(0L, milliseconds)
                // Hours are dropped; for example, 83000 ms gives 83000 / 60000 = 1 minute and
                // 83000 % 60000 / 1000 = 23 seconds.
                val min = (timerMilliseconds % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()
                val sec = (timerMilliseconds % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()

                mView?.updateSmsResend(resendDescription, min, sec)
            }
        }.start()
    }

    override fun saveState(bundle: Bundle?) {
        bundle?.putString("input", input.toString())
    }

    override fun restoreState(bundle: Bundle?) {
        // If nothing was saved, the buffer starts empty.
        input = StringBuilder(bundle?.getString("input") ?: "")
    }

    override fun onDestroy() {
        // The timer is cancelled so its ticks stop calling into the view after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        onCallDestroy()
        super.onDestroy()
    }

    private var input = StringBuilder()

    fun onInputBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }

        mView?.updateCode(input.toString())
        validateInput()
    }

    private fun onInputClear() {
        input = StringBuilder()
        mView?.updateCode(input.toString())
    }

    fun onInput(digit: String) {
        // A digit string that would pass four characters is dropped whole; with "123" held, "45"
        // is ignored rather than cut down to "4".
        if (input.length + digit.length > 4) {
            return
        }

        input.append(digit)
        mView?.updateCode(input.toString())
        validateInput()
    }

    override fun onCallError(throwable: Throwable) {
        if (throwable is ClientException) {
            val authorizationResponse = throwable.response as AuthorizationResponse?
            if (authorizationResponse?.nextStep == AuthorizationNextStep.PASSWORD) {
                callableView?.hideProgress()
                callableView?.hideRetrying()
                // When the server asks for the password step, the progress and retry UI are hidden
                // and the screen closes with the error message, skipping the generic handling.
                mView?.run {
                    closeScreen(errorMessage = throwable.message)
                }
                return
            }
        }
        super<CallablePresenter>.onCallError(throwable)
        // For every other error, including resend failures, the code is cleared so the user types
        // it again.
        onInputClear()
    }

    private fun validateInput() {
        // The code is sent only at exactly four characters, which is the cap onInput enforces.
        if (input.length == 4) {
            sendCode(input.toString())
        }
    }

    private fun sendCode(code: String) {
        onCallStart()

        accessRepository.sendAuthorizationCode(preferences.phone, code, password)
            .compose(interceptTimeout(7000, this::onCallTimeout))
            .observeOnMainThread()
            .subscribe(this::onCodeSent, this::onCallError)
            .putIn(disposables)
    }

    private fun onCodeSent(authorizationResponse: AuthorizationResponse) {
        onCallSuccess()
        onInputClear()

        // A token takes priority over nextStep; the captcha route passes the password and texts
        // along so the next screen can carry them.
        if (authorizationResponse.token != null) {
            mView?.closeScreen(authorizationResponse.token, password)
        } else if (authorizationResponse.nextStep == AuthorizationNextStep.CAPTCHA) {
            mView?.showCaptcha(authorizationResponse.captcha, password, brief, resendDescription)
        } else {
            mView?.closeScreen()
        }
    }

    fun resendSms() {
        accessRepository.resendAuthorizationSmsCode(preferences.phone)
            .observeOnMainThread()
            .subscribe({
                // If the server gives no delay, startTimer returns and no countdown runs.
                smsDelay = it.resendSMSDelay
                startTimer()
            }, this::onCallError)
            .putIn(disposables)
    }

    /**
     * The CallablePresenter's progress and retry calls go to the same view as mView.
     */
    override val callableView: IAuthSmsFragment?
        get() = mView
}
