/*
 * Drives a sign-in screen where the user enters a four-character confirmation code. On first
 * attach it loads confirmation metadata, keeps the resend deadline and channel from it, and starts
 * a once-a-second countdown that the view shows. Key presses build up a buffer, and the code is
 * sent once it reaches four characters; success hands the server's next step to navigation. A
 * confirm dialog's result either requests a resend on the stored channel, which refreshes the
 * deadline and restarts the countdown, or sends the view back. All requests are observed on the
 * main thread and added to disposables.
 */
package ru.drarerex.auth.ui.sign_in.code_enter

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

import kotlin.math.max

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.phone_confirm.SignInPhoneConfirmDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthPhoneConfirm
import ru.drarerex.core.model.network.AuthPhoneConfirmMetadata
import ru.drarerex.core.model.network.AuthPhoneResend
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.AuthPhoneConfirmMetadataOnFail
import ru.drarerex.core.model.network.ResendChanelType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignInCodeEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignInCodeEnterFragment>() {

    /**
     * Holds the characters entered so far; processInput keeps it at four or fewer.
     */
    private val input: StringBuilder = StringBuilder()
    private var metadata: AuthPhoneConfirmMetadata? = null
    /**
     * Deadline string read by startTimer; each metadata load and each resend response replaces it.
     */
    private var resendAfter: String? = null
    private var channelType: ResendChanelType? = null
    private var timer: CountDownTimer? = null

    var errorMessage: String? = null

    override fun onFirstViewAttach() {
        loadMetadata()
        // A message set before the view attaches is shown as a code-sending error at that point.
        errorMessage?.let { viewState.showCodeSendingState(LoadingState.ERROR, it) }
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository
            .getAuthorizationPhoneConfirmMetadata()
            .observeOnMainThread()
            .subscribe(
                { channelType = it.onFail?.resendChannelType
                  // Keeps the title, subtitle, button label and resendAfter, and passes null as
                  // the third onFail argument.
                  onMetadataLoadingSuccess(AuthPhoneConfirmMetadata(it.title, it.subtitle, AuthPhoneConfirmMetadataOnFail(it.onFail?.btnLabel, it.onFail?.resendAfter, null))) },
                { onMetadataLoadingError(it) },
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthPhoneConfirmMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        this.metadata = metadata
        resendAfter = metadata.onFail?.resendAfter
        startTimer()
        viewState.showMetadata(metadata)
    }

    private fun startTimer() {
        val resendAfter = resendAfter ?: return
        // If there is no deadline or it does not parse, the method returns here and no countdown
        // starts.
        val date = resendAfter.parseDate(DatePattern.PATTERN_DEFAULT) ?: return
        val millisInFuture = date.time - System.currentTimeMillis()
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)
        // Cancels any running countdown so that two timers never update the view at once.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val millis = max(0L, millisUntilFinished)
                val minutes = (millis / TimeUnit.MINUTES.toMillis(1)).toInt()
                // For example, 90500 ms left gives 1 minute and 30 seconds.
                val seconds = ((millis % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                viewState.bindTimer(minutes, seconds)
            }

            override fun onFinish() {
                // A null pair tells the view that the countdown has ended.
                viewState.bindTimer(null, null)
            }
        }.start()
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other error shows with a null message.
        val message = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    fun processInput(button: String) {
        val newLength = input.length + button.length
        // An entry that would push the length past four is dropped whole; three characters plus
        // "12" adds nothing.
        if (newLength > 4) return
        input.append(button)
        viewState.showInput(input.toString())
        // Each edit clears any earlier sending error or loading state.
        viewState.showCodeSendingState(LoadingState.NONE, null)
        // Sends when the fourth character arrives. The buffer is not cleared, so later presses are
        // ignored until a backspace.
        if (input.length == 4) {
            sendCode(input.toString())
        }
    }

    fun processBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }
        viewState.showInput(input.toString())
        viewState.showCodeSendingState(LoadingState.NONE, null)
    }

    private fun sendCode(code: String) {
        viewState.showCodeSendingState(LoadingState.LOADING, null)
        authRepository
            .authorizationPhoneConfirm(code)
            .observeOnMainThread()
            .subscribe(
                { onCodeSendingSuccess(it) },
                { onCodeSendingError(it) },
            )
            .putIn(disposables)
    }

    private fun onCodeSendingSuccess(confirm: AuthPhoneConfirm) {
        viewState.showCodeSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(
            SignInNavigationAction.OpenSignInByNextScreen(confirm.nextStep)
        )
    }

    private fun onCodeSendingError(throwable: Throwable) {
        val message = (throwable as? ClientException)?.message
        viewState.showCodeSendingState(LoadingState.ERROR, message)
    }

    /**
     * Only stops the countdown; resendAfter stays, so checkTimer can restart it.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    @Suppress("DEPRECATION")
    fun processDialogResult(resultKey: String, bundle: Bundle) {
        // Results under any other key are ignored.
        if (resultKey == "auth_sign_in_phone_confirm") {
            // From API 33 the typed getSerializable is used; older versions cast, which gives null
            // for a value of another type.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("type", LinkType::class.java)
            } else {
                bundle.getSerializable("type") as? LinkType
            }
            when (result) {
                // Any other value, including null, closes the screen through back.
                LinkType.PHONE_RESEND -> resendCode()
                else -> viewState.back()
            }
        }
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun confirmPhone() {
        viewState.showDialog(SignInPhoneConfirmDialogFragment.newInstance(metadata?.onFail?.modal))
    }

    fun checkTimer() {
        // Restarts only when a deadline is known. startTimer measures it against the current
        // clock, so the remaining time stays correct after a pause.
        resendAfter ?: return
        startTimer()
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(
            SignInNavigationAction.OpenCallCenter
        )
    }

    private fun resendCode() {
        viewState.showCodeSendingState(LoadingState.LOADING, null)
        // The channel's enum name is lowercased, so SMS is sent as "sms"; SMS is used when no
        // channel was loaded.
        authRepository
            .authorizationPhoneResend((channelType ?: ResendChanelType.SMS).name.lowercase())
            .observeOnMainThread()
            .subscribe(
                { onResendLoaded(it) },
                { onResendError(it) },
            )
            .putIn(disposables)
    }

    private fun onResendError(throwable: Throwable) {
        viewState.showCodeSendingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

    private fun onResendLoaded(resend: AuthPhoneResend) {
        viewState.showCodeSendingState(LoadingState.NONE, null)
        // If the response has no deadline, startTimer returns before cancelling, and any running
        // countdown continues.
        resendAfter = resend.onFail?.resendAfter
        startTimer()
    }
}
