/*
 * Drives a four-digit phone recovery code screen. On first attach it loads confirmation metadata,
 * shows it and starts a one-second countdown to the stored resend time. Typed digits collect in a
 * buffer and are submitted once four are present; success pushes the password entry screen. The
 * confirmation dialog's result either requests a resend, which refreshes the resend time and
 * restarts the countdown, or goes back. Every network subscription is added to disposables, and
 * checkTimer and destroyTimer let the view restart or cancel the single shared timer.
 */
package ru.drarerex.auth.ui.recovery.code_enter

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

import kotlin.math.max

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.password_enter.RecoveryPasswordEnterFragment
import ru.drarerex.auth.ui.recovery.phone_confirm.RecoveryPhoneConfirmDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRecoveryPhoneConfirmMetadata
import ru.drarerex.core.model.network.AuthRecoveryPhoneConfirmMetadataOnFail
import ru.drarerex.core.model.network.AuthRecoveryPhoneResend
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResendChanelType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RecoveryCodeEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<IRecoveryCodeEnterFragment>() {

    /**
     * Kept so confirmPhone can hand its onFail modal to the dialog.
     */
    private var metadata: AuthRecoveryPhoneConfirmMetadata? = null

    /**
     * Date string parsed by startTimer; null means no countdown is started.
     */
    private var resendAfter: String? = null
    /**
     * Taken from the metadata response; resendCode falls back to SMS when it is null.
     */
    private var channelType: ResendChanelType? = null
    /**
     * startTimer cancels this before creating a replacement, so only one countdown ticks at a
     * time.
     */
    private var timer: CountDownTimer? = null

    /**
     * Digits typed so far; processInput keeps it at four characters or fewer.
     */
    private var input = StringBuilder()

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository.getPasswordResetPhoneConfirmMetadata().observeOnMainThread()
            .subscribe({
                channelType = it.onFail?.resendChannelType
                onMetadataLoadingSuccess(AuthRecoveryPhoneConfirmMetadata(it.title, it.subtitle,
                    AuthRecoveryPhoneConfirmMetadataOnFail(it.onFail?.btnLabel, it.onFail?.resendAfter, null)))
            }, ::onMetadataLoadingError).putIn(disposables)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException's message reaches the view; any other error shows ERROR with a
        // null message.
        val message = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRecoveryPhoneConfirmMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        this.metadata = metadata
        resendAfter = metadata.onFail?.resendAfter
        startTimer()

        viewState.showMetadata(metadata)
    }

    private fun onResendLoaded(resend: AuthRecoveryPhoneResend) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        // The resend response's time replaces the earlier one before the countdown is rebuilt from
        // it.
        resendAfter = resend.onFail?.resendAfter
        startTimer()
    }

    private fun onResendError(throwable: Throwable) {
        val message = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    private fun onCodeSendingSuccess(response: BaseResponse) {
        viewState.showCodeSendingState(LoadingState.NONE, null)

        val nextFragment = RecoveryPasswordEnterFragment.newInstance()
        viewState.makeNavigationAction(SignInNavigationAction.PushFragment(nextFragment))
    }

    private fun onCodeSendingError(throwable: Throwable) {
        val message = (throwable as? ClientException)?.message
        viewState.showCodeSendingState(LoadingState.ERROR, message)
    }

    private fun startTimer() {
        val resendAfter = resendAfter ?: return
        // A date that fails to parse leaves any existing timer untouched.
        val resendDate = resendAfter.parseDate(DatePattern.PATTERN_DEFAULT) ?: return
        val finish = resendDate.time
        val current = System.currentTimeMillis()
        // With resendAfter 90 s ahead this is 90000 ms. A date already past gives a non-positive
        // duration, which CountDownTimer finishes straight away.
        val millisInFuture = finish - current
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time split into whole minutes and leftover seconds
                val actualMillis = max(0L, millisUntilFinished)
                // For example, 95000 ms gives 1 minute and 95000 % 60000 / 1000 = 35 seconds.
                val minutesLeft = (actualMillis / TimeUnit.MINUTES.toMillis(1)).toInt()
                val secondsLeft =
                    ((actualMillis % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                viewState.bindTimer(minutesLeft, secondsLeft)
            }

            override fun onFinish() {
                // Null values tell the view the countdown is over.
                viewState.bindTimer(null, null)
            }
        }.start()
    }

    private fun sendCode(code: String) {
        viewState.showCodeSendingState(LoadingState.LOADING, null)
        authRepository.passwordResetPhoneConfirm(code).observeOnMainThread()
            .subscribe(::onCodeSendingSuccess, ::onCodeSendingError).putIn(disposables)
    }

    private fun resendCode() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        // The enum name is lowercased, so SMS is sent as "sms".
        authRepository.passwordResetPhoneResend((channelType ?: ResendChanelType.SMS).name.lowercase()).observeOnMainThread()
            .subscribe(::onResendLoaded, ::onResendError).putIn(disposables)
    }

    fun processInput(code: String) {
        // The code has 4 digits; it is sent as soon as it is complete
        if (input.length + code.length > 4) return

        input.append(code)

        viewState.showInput(input.toString())
        // Any change to the input clears an earlier sending error.
        viewState.showCodeSendingState(LoadingState.NONE, null)

        // The buffer is not cleared after sending, so further digits are rejected until a
        // backspace.
        if (input.length == 4) {
            sendCode(input.toString())
        }
    }

    fun processBackspace() {
        if (input.isNotEmpty()) {
            // On an empty buffer nothing is removed, but the view is still refreshed.
            input.deleteCharAt(input.lastIndex)
        }

        viewState.showInput(input.toString())
        viewState.showCodeSendingState(LoadingState.NONE, null)
    }

    fun confirmPhone() {
        viewState.showDialog(RecoveryPhoneConfirmDialogFragment.newInstance(metadata?.onFail?.modal))
    }

    fun processDialogResult(tag: String, args: Bundle) {
        when (tag) {
            "auth_recovery_phone_confirm" -> {
                // API 33 and newer use the typed getSerializable; older versions cast the
                // deprecated untyped result.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("type", LinkType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("type") as? LinkType
                }
                // Any other type, including a missing one, closes the screen.
                when (type) {
                    LinkType.PHONE_RESEND -> {
                        resendCode()
                    }
                    else -> viewState.back()
                }
            }
        }
    }

    /**
     * On success this also restarts the countdown from the newly loaded resend time.
     */
    fun processMetadataRetryClick() {
        loadMetadata()
    }

    /**
     * Rebuilds the timer from the stored date, so the remaining time is recomputed against the
     * current clock.
     */
    fun checkTimer() {
        if (resendAfter != null) {
            startTimer()
        }
    }

    /**
     * Dropping the reference leaves nothing to cancel until checkTimer or a new load creates a
     * timer again.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }

}
