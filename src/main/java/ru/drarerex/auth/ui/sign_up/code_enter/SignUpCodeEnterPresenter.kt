/*
 * Drives the sign-up step where the user types a four-digit phone confirmation code. On first
 * attach it loads confirmation metadata and keeps the fail modal and the resend deadline from it.
 * That deadline feeds a CountDownTimer, which pushes minutes and seconds to the view. Typed digits
 * collect in a buffer, and reaching four sends the code; success pushes the password step. A
 * dialog result either requests a resend, which restarts the countdown from the new deadline, or
 * goes back.
 */
package ru.drarerex.auth.ui.sign_up.code_enter

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.password_enter.SignUpPasswordEnterFragment
import ru.drarerex.auth.ui.sign_up.phone_confirm.SignUpPhoneConfirmDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPhoneConfirmMetadata
import ru.drarerex.core.model.network.AuthRegistrationPhoneResend
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpCodeEnterPresenter(
    private val authRepository: IAuthRepository
) : BaseMvpPresenter<ISignUpCodeEnterFragment>() {

    /**
     * Typed digits; processInput caps this at four characters and processBackspace trims it.
     */
    private val input = StringBuilder()
    /**
     * Set from outside the presenter; if non-null when the view first attaches, it is shown as a
     * code-sending error.
     */
    var errorMessage: String? = null

    /**
     * Taken from the metadata's onFail block and handed to the confirm dialog; stays null until
     * metadata loads or when it has no onFail.
     */
    private var modal: ResultModal? = null
    /**
     * Deadline string parsed with DatePattern.PATTERN_DEFAULT; each resend response replaces it.
     */
    private var resendAfter: String? = null

    /**
     * Only one countdown is kept: startTimer cancels the previous one before creating the next.
     */
    private var timer: CountDownTimer? = null

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository
            .registrationPhoneConfirmMetadata
            .observeOnMainThread()
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other error gives a null message.
        val errorMessage = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, errorMessage)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationPhoneConfirmMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        // Both fields are stored before startTimer, which reads resendAfter.
        modal = metadata.onFail?.modal
        resendAfter = metadata.onFail?.resendAfter
        startTimer()
        viewState.showMetadata(metadata)
    }

    private fun resendCode() {
        viewState.showCodeSendingState(LoadingState.LOADING, null)
        authRepository
            .registrationPhoneResend()
            .observeOnMainThread()
            .subscribe(this::onResendLoaded, this::onResendError)
            .putIn(disposables)
    }

    private fun onResendError(throwable: Throwable) {
        val errorMessage = (throwable as? ClientException)?.message
        viewState.showCodeSendingState(
            LoadingState.ERROR, errorMessage
        )
    }

    private fun onResendLoaded(resend: AuthRegistrationPhoneResend) {
        viewState.showCodeSendingState(LoadingState.NONE, null)
        // The new deadline replaces the old one, and the countdown restarts from it.
        resendAfter = resend.resendAfter
        startTimer()
    }

    private fun sendCode(code: String) {
        viewState.showCodeSendingState(LoadingState.LOADING, null)
        authRepository
            .registrationPhoneConfirm(code)
            .observeOnMainThread()
            .subscribe(this::onCodeSendingSuccess, this::onCodeSendingError)
            .putIn(disposables)
    }

    private fun onCodeSendingSuccess(response: BaseResponse) {
        viewState.showCodeSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(
            SignUpNavigationAction.PushFragment(
                SignUpPasswordEnterFragment.newInstance()
            )
        )
    }

    private fun onCodeSendingError(throwable: Throwable) {
        val errorMessage = (throwable as? ClientException)?.message
        viewState.showCodeSendingState(
            LoadingState.ERROR, errorMessage
        )
    }

    private fun startTimer() {
        // With no deadline, no countdown starts.
        val resendAfter = resendAfter ?: return
        // If the string does not parse, nothing happens and any running timer keeps going.
        resendAfter.parseDate(DatePattern.PATTERN_DEFAULT)?.also { date ->
            val duration = date.time - System.currentTimeMillis()
            val interval = TimeUnit.SECONDS.toMillis(1)
            timer?.cancel()
            timer = object : CountDownTimer(duration, interval) {
                override fun onFinish() {
                    // Null minutes and seconds tell the view the countdown is over.
                    viewState.bindTimer(null, null)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Clamped so a late tick never shows negative values; for example, 125000 ms
                    // left gives 2 minutes and 5 seconds.
                    val timer = max(0L, millisUntilFinished)
                    val minutes = (timer / TimeUnit.MINUTES.toMillis(1)).toInt()
                    val seconds =
                        ((timer % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                    viewState.bindTimer(minutes, seconds)
                }
            }
            timer?.start()
        }
    }

    /**
     * Rebuilds the countdown from the stored deadline, for example after destroyTimer, so the
     * remaining time is recomputed from the current clock.
     */
    fun checkTimer() {
        resendAfter?.also {
            startTimer()
        }
    }

    fun confirmPhone() {
        viewState.showDialog(
            SignUpPhoneConfirmDialogFragment.newInstance(
                modal
            )
        )
    }

    /**
     * Dropping the reference lets checkTimer later create a fresh timer.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onFirstViewAttach() {
        loadMetadata()

        errorMessage?.also {
            viewState.showCodeSendingState(LoadingState.ERROR, it)
        }
    }

    fun processBackspace() {
        // Backspace on an empty buffer changes nothing, but the view is still refreshed and the
        // sending state cleared.
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.lastIndex)
        }
        viewState.showInput(input.toString())
        viewState.showCodeSendingState(LoadingState.NONE, null)
    }

    fun processDialogResult(requestKey: String, bundle: Bundle) {
        // Other request keys are ignored.
        when (requestKey) {
            "auth_sign_up_phone_confirm" -> {
                // The typed getSerializable overload exists only from API 33
                val type = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("type", LinkType::class.java)
                } else {
                    bundle.getSerializable("type") as? LinkType
                }
                // Any other type goes back, including null when the key is missing or not a
                // LinkType.
                if (type == LinkType.PHONE_RESEND)
                    resendCode()
                else
                    viewState.back()
            }
        }
    }

    fun processInput(item: String) {
        // An item that would pass four characters is dropped whole, not truncated; with "123"
        // typed, "45" is rejected.
        if (input.length + item.length <= 4) {
            input.append(item)
            viewState.showInput(input.toString())
            viewState.showCodeSendingState(LoadingState.NONE, null)
            // The code is sent only on reaching exactly four. Further input is then rejected, so
            // it is sent again only after a backspace and a new digit.
            if (input.length == 4)
                sendCode(input.toString())
        }
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

}
