/*
 * Drives the SMS code confirmation screen. It collects up to four digits and, once the fourth
 * arrives, sends the code to the access repository, choosing the recovery or registration request
 * by the introduction type read from the extras. A resend countdown ticks once a second and shows
 * the minutes and seconds left until it reaches zero; it is restarted on creation and after each
 * successful resend. The timer state lives in preferences, as the resend delay in seconds and the
 * epoch second it was saved at, so the countdown can resume later. Every request and the timer are
 * added to disposables.
 */
package com.miletra.gorod.ui.introduction.confirm_sms

import android.content.Context
import android.os.Bundle

import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.ui.introduction.password_enter.PasswordEnterFragment
import com.miletra.gorod.widgets.CallablePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.interceptTimeout

class ConfirmSmsPresenter(
        private val preferences: IPreferences,
        private val accessRepository: IAccessRepository
) : BasePresenter<IConfirmSmsFragment>(), CallablePresenter<IConfirmSmsFragment> {

    override val callableView get() = mView

    override var retryCounter: Int = 0

    /**
     * The last value the countdown emitted, in seconds left; it is saved with the state and
     * written to preferences by rememberCurrentTime.
     */
    private var currentSecond = 0

    /**
     * Digits typed so far; never longer than four, because onInput rejects anything that would
     * pass that length.
     */
    private var input = StringBuilder()

    private var type: IntroductionType? = null

    private var phoneNumber: String? = null

    private var screenNumber = 0

    private var brief: String? = null

    private var resendDescription: String? = null

    /**
     * onCreate binds the view only if type was set here before it runs.
     */
    override fun onExtras(extras: Bundle?) {
        phoneNumber = extras?.getString("phone_number")
        screenNumber = extras?.getInt("screen_number") ?: 0
        type = extras?.getSerializable("type") as IntroductionType
        brief = extras?.getString("registration_brief")
        resendDescription = extras?.getString("registration_resend")
    }

    override fun onCreate(mView: IConfirmSmsFragment?) {
        super.onCreate(mView)
        type?.let { mView?.bind(it, screenNumber, brief, resendDescription) }
        mView?.updateCode(input.toString())
        mView?.updateRetryEnabled(false)
        mView?.updateRetryVisibility(false)
        restartRetryTimer()
    }

    override fun saveState(state: Bundle?) {
        state?.putString("input", input.toString())
        state?.putInt("current_second", currentSecond)
    }

    /**
     * A missing state keeps the current second, while a missing input resets the typed code to
     * empty.
     */
    override fun restoreState(state: Bundle?) {
        input =
                StringBuilder((state?.getString("input") ?: ""))
        currentSecond =
                state?.getInt("current_second") ?: currentSecond
    }

    override fun onDestroy() {
        onCallDestroy()
        super.onDestroy()
    }

    fun deleteLastScreen() {
        preferences.lastVisitedTime = null
        preferences.pushCount = 0
    }

    fun stopSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStop(context)
    }

    fun startSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStart(context)
    }

    /**
     * Stores the present epoch second and the seconds left, so restartRetryTimer can later
     * subtract the time that has passed since.
     */
    fun rememberCurrentTime() {
        preferences.currentTime = System.currentTimeMillis() / 1000
        preferences.smsSecondTimer = currentSecond
    }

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

    /**
     * Appends the digits only if the result stays within four characters; with "12" typed, "345"
     * is dropped whole. Reaching four characters sends the code at once.
     */
    fun onInput(digit: String) {
        if (input.length + digit.length > 4) return
        input.append(digit)
        mView?.updateCode(input.toString())
        validateInput()
    }

    fun retry() {
        mView?.updateRetryEnabled(false)
        if (type == IntroductionType.RECOVERY) {
            retryConfirmForRecovery(phoneNumber)
        } else {
            retryConfirmForRegistration()
        }
    }

    /**
     * A failed request also empties the typed code, so the user starts the four digits over.
     */
    override fun onCallError(throwable: Throwable) {
        super.onCallError(throwable)
        onInputClear()
    }

    private fun validateInput() {
        if (input.length == 4) {
            confirmSmsCode(input.toString())
        }
    }

    private fun confirmSmsCode(code: String) {
        if (type == IntroductionType.RECOVERY) {
            confirmSmsCodeForRecovery(phoneNumber, code)
        } else {
            confirmSmsCodeForRegistration(code)
        }
    }

    private fun confirmSmsCodeForRecovery(phoneNumber: String?, code: String) {
        onCallStart()
        accessRepository.confirmSmsCodeForRecovery(phoneNumber, code)
                .compose(interceptTimeout(7000L) { onCallTimeout() })
                .observeOnMainThread()
                .subscribe({ onConfirmSmsCodeForRecoverySuccess(it) }, ::onCallError)
                .putIn(disposables)
    }

    private fun onConfirmSmsCodeForRecoverySuccess(response: BaseResponse) {
        onCallSuccess()
        // Long.MIN_VALUE marks that no saved time exists, so the next countdown starts from the
        // full delay.
        preferences.currentTime = Long.MIN_VALUE
        onInputClear()
        mView?.showFragment(PasswordEnterFragment.newInstance(IntroductionType.RECOVERY, false, false))
    }

    private fun confirmSmsCodeForRegistration(code: String) {
        onCallStart()
        accessRepository.confirmSmsCodeForRegistration(preferences.registrationToken, code)
                .compose(interceptTimeout(7000L) { onCallTimeout() })
                .observeOnMainThread()
                .subscribe({ onConfirmSmsCodeForRegistrationSuccess() }, ::onCallError)
                .putIn(disposables)
    }

    private fun onConfirmSmsCodeForRegistrationSuccess() {
        onCallSuccess()
        onInputClear()
        mView?.showNextScreen()
    }

    private fun retryConfirmForRecovery(phoneNumber: String?) {
        onCallStart()
        accessRepository.retryConfirmForRecovery(phoneNumber)
                .compose(interceptTimeout(7000L) { onCallTimeout() })
                .observeOnMainThread()
                .subscribe(::onRetryConfirmForRecoverySuccess, ::onCallError)
                .putIn(disposables)
    }

    private fun onRetryConfirmForRecoverySuccess(response: CommonRegistrationResponse) {
        onCallSuccess()
        // The server's delay replaces the stored one and the saved time is dropped, so
        // restartRetryTimer counts down the whole new delay.
        preferences.smsSecondTimer = response.resendSMSDelay
        preferences.currentTime = Long.MIN_VALUE
        restartRetryTimer()
    }

    private fun retryConfirmForRegistration() {
        onCallStart()
        accessRepository.retryConfirmForRegistration(preferences.registrationToken)
                .compose(interceptTimeout(7000L) { onCallTimeout() })
                .observeOnMainThread()
                .subscribe(::onRetryConfirmForRegistrationSuccess, ::onCallError)
                .putIn(disposables)
    }

    private fun onRetryConfirmForRegistrationSuccess(response: CommonRegistrationResponse) {
        onCallSuccess()
        preferences.smsSecondTimer = response.resendSMSDelay
        preferences.currentTime = Long.MIN_VALUE
        restartRetryTimer()
    }

    private fun restartRetryTimer() {
        // A stored delay of 300 seconds discards any saved time, so the countdown restarts from
        // the full value.
        if (preferences.smsSecondTimer == 300) {
            preferences.currentTime = Long.MIN_VALUE
        }
        // Without a saved time the full delay applies, otherwise only what is left of it
        val smsSecondTimer: Long = if (preferences.currentTime == Long.MIN_VALUE) {
            preferences.smsSecondTimer.toLong()
        } else {
            // Remaining = delay − (now − saved time), floored at zero. A 60-second delay saved 20
            // seconds ago leaves 40; saved 100 seconds ago it leaves 0.
            java.lang.Long.max(
                    0, preferences.smsSecondTimer - System.currentTimeMillis() / 1000 + preferences.currentTime
            )
        }
        // Emits 0, 1, 2… one second apart; taking delay + 1 of them and subtracting each from the
        // delay counts down to 0. A delay of 40 gives 41 ticks from 40 to 0, the first after one
        // second.
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(1 + smsSecondTimer)
                .map { smsSecondTimer - it }
                .observeOnMainThread()
                .subscribe {
                    currentSecond = it.toInt()

                    mView?.updateRetryVisibility(true)
                    // Seconds left are split for display, so 125 becomes 2 minutes and 5 seconds.
                    mView?.updateRetryStateWaiting(resendDescription, it / 60, it % 60)

                    // At zero the waiting state is shown first and then replaced by the available
                    // state.
                    if (it == 0L) {
                        mView?.updateRetryStateAvailable(resendDescription)
                    }
                }
                .putIn(disposables)
    }

}
