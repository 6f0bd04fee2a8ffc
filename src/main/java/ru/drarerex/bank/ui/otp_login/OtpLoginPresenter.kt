/*
 * Drives an OTP sign-in screen for one card number. On first attach it either reuses a cached
 * authentication result that still has SMS resend time left, or asks bankAuthRepository to
 * authenticate again. A successful authentication shows the phone, starts a one-second resend
 * countdown and may show a debug code. The entered code and the stored result are then exchanged
 * for a token and a login, and error codes are mapped to specific view states. Rx subscriptions go
 * into disposables, and the timer is cancelled on destroy.
 */
package ru.drarerex.bank.ui.otp_login

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import ru.dorlevan.mbdg.android.core.api.auth.DebugOtpProvider
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateErrorCodeException
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenErrorCodeException
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class OtpLoginPresenter(private val analyticsManager: IAnalyticsManager) :
    BankMvpPresenter<IOtpLoginActivity>() {
    /**
     * Must be assigned before onFirstViewAttach runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardNumber: String
    private var timer: CountDownTimer? = null
    /**
     * Stays null until an authentication succeeds or is restored from the cache; its nullness
     * marks the first attempt and is passed to the view as the network-error flag.
     */
    private var authenticateResult: AuthenticateResult? = null
    private var codeInput = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val authenticationCache = bankAuthRepository.authenticationCache
        val timeToSmsResend = authenticationCache?.getSmsResendLeftMillis(cardNumber)
        // The cache is reused only when the remaining resend time is positive; a missing cache, a
        // null time or a value of zero or less starts a fresh authentication.
        if (authenticationCache != null && timeToSmsResend != null && timeToSmsResend > 0) {
            authenticateResult = authenticationCache.result
            viewState.showPhoneNumber(authenticationCache.result.phone)
            startSmsTimer(timeToSmsResend)
        } else {
            authenticate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    private fun authenticate() {
        // The second argument is true only while no result exists, so a resend after a success
        // reports loading differently from the first attempt.
        viewState.showAuthenticationState(LoadingState.LOADING, authenticateResult == null, false)
        bankAuthRepository.authenticate(cardNumber)
            .observeOnMainThread()
            .subscribe({
                onAuthenticationSuccess(it)
            }, {
                onAuthenticationError(it)
            }).putIn(disposables)
    }

    private fun startSmsTimer(millis: Long) {
        val interval = TimeUnit.SECONDS.toMillis(1)
        // Cancelling first keeps two countdowns from updating the view at once when a resend
        // restarts the timer.
        timer?.cancel()
        // With millis 60000 and a 1000 ms interval, onTick reports the remaining time about once a
        // second, and onFinish then shows 0.
        timer = object : CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                viewState.showSmsTimer(millisUntilFinished)
            }

            override fun onFinish() {
                viewState.showSmsTimer(0)
            }
        }.start()
    }

    private fun onAuthenticationSuccess(result: AuthenticateResult) {
        // The flag is computed before the new result is stored, so it still tells whether this was
        // the first authentication.
        viewState.showAuthenticationState(LoadingState.NONE, authenticateResult == null, false)
        authenticateResult = result

        viewState.showPhoneNumber(result.phone)

        startSmsTimer(result.smsResendDelay)

        val debugOtp = DebugOtpProvider.getDebugOtp(result)
        if (debugOtp != null) {
            viewState.showDebugOtp(debugOtp)
        }
    }

    private fun onAuthenticationError(error: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_authenticate", error)
        // If no earlier result exists, the screen has nothing to fall back to, so the failure is
        // treated as the network-error case.
        val isNetworkError = authenticateResult == null
        val code = if (error is AuthenticateErrorCodeException) error.code
        else (error as? ErrorResultException)?.wrapper?.error?.code
        var shouldLogSmthWrongSomething = true
        // OAUT.01005 shows the unfinished-registration view and clears the flag, which suppresses
        // both the generic error log and the generic error state.
        if (code == "OAUT.01005") {
            analyticsManager.logEvent(
                action = "open",
                category = "screen",
                label = "rb_bind_fail"
            )
            viewState.showRegistrationUnfinishedVisibility(true)
            shouldLogSmthWrongSomething = false
        }
        if (isNetworkError && shouldLogSmthWrongSomething) {
            analyticsManager.logEvent(
                action = "open",
                category = "screen",
                label = "rb_smth_wrong_scr"
            )
        }
        viewState.showAuthenticationState(
            LoadingState.ERROR,
            isNetworkError,
            shouldLogSmthWrongSomething
        )
    }

    private fun onActionProcessingSuccess() {
        viewState.showActionProcessingState(LoadingState.NONE, false)
        viewState.showSuccess()
    }

    private fun onActionProcessingError(error: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_token|bank_login", error)
        // The code comes from a TokenErrorCodeException or from a wrapped error result; any other
        // throwable yields null, which leaves isNetworkError true.
        val code = if (error is TokenErrorCodeException) error.code
        else (error as? ErrorResultException)?.wrapper?.error?.code
        var isNetworkError = true
        // Each recognised code shows its own state and clears isNetworkError; any other code,
        // including null, ends in the generic error state.
        when (code) {
            "RGST.02001",
            "RGSA.02000" -> {
                analyticsManager.logEvent(
                    action = "open",
                    category = "screen",
                    label = "rb_bind_fail"
                )
                viewState.showRegistrationUnfinishedVisibility(true)
                isNetworkError = false
            }

            "OTPA.01003",
            "OTPA.01004" -> {
                // Disables the action, with the second argument true, unlike processCodeInput,
                // which passes false.
                viewState.showActionAvailability(false, true)
                isNetworkError = false
            }

            "OTPA.01005" -> {
                viewState.showOtpErrorVisibility(true)
                isNetworkError = false
            }
        }
        viewState.showActionProcessingState(LoadingState.ERROR, isNetworkError)
    }

    /**
     * Starts a new authentication, which on success restarts the countdown with the new
     * smsResendDelay.
     */
    fun processSmsTimerClick() {
        authenticate()
    }

    fun processCodeInput(codeInput: String) {
        this.codeInput = codeInput
        // The action is enabled only above three characters: "1234" enables it, "123" does not.
        viewState.showActionAvailability(codeInput.length > 3, false)
    }

    fun processOtpErrorActionClick() {
        viewState.showCancelled()
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_bind_continue",
            screen = "rb_bind_otp"
        )
        viewState.showActionProcessingState(LoadingState.LOADING, false)
        // The token call uses the last code input and the stored authentication result. Login runs
        // only after the token is emitted, so a token failure skips login and goes straight to
        // onActionProcessingError.
        bankAuthRepository.token(
            codeInput,
            authenticateResult
        ).flatMapCompletable {
            bankAuthRepository.login(it)
        }.observeOnMainThread()
            .subscribe({
                onActionProcessingSuccess()
            }, {
                onActionProcessingError(it)
            }).putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "rb_bind_otp"
        )
    }

    fun processRegistrationUnfinishedErrorActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_bind_finish",
            screen = "rb_bind_fail"
        )
        viewState.showCancelled()
    }

    fun processRetryAuthenticationClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_try_again",
            screen = "rb_smth_wrong_scr"
        )
        authenticate()
    }

}
