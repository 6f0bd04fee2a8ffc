/*
 * Runs the password-reset code confirmation screen as an Orbit MVI container. On creation it loads
 * confirmation metadata from the auth repository, fills in the title, subtitle and button label,
 * focuses the code input and starts a countdown to the resend time. The view sends its actions
 * through process, which passes each one to a handler. Entering four characters confirms the code,
 * and success posts a navigation side effect that pushes PasswordFragment. The fields onFail and
 * resendTime hold the latest server response, and the resend and timer logic read them.
 */
package ru.drarerex.auth.ui.recovery.otp

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await
import java.util.concurrent.TimeUnit
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.password.PasswordFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.PhoneConfirmMetadataOnFail
import ru.drarerex.core.model.network.ResendChanelType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.toOtpTimer

class OtpViewModel(
    private val authRepository: IAuthRepository,
) : ViewModel(), ContainerHost<OtpScreenState, OtpSideEffect> {

    /**
     * The onCreate block calls loadData when the container starts, so the screen begins in Loading
     * until the metadata arrives.
     */
    override val container = container<OtpScreenState, OtpSideEffect>(
        initialState = OtpScreenState(ScreenState.Loading()),
        onCreate = { loadData() }
    )

    /**
     * Holds the onFail block from the latest metadata or resend response. It stays null until a
     * load succeeds, and while it is null a resend click does nothing.
     */
    private var onFail: PhoneConfirmMetadataOnFail? = null
    /**
     * Holds the resendAfter value that startTimer reads. When it is null, no countdown is shown.
     */
    private var resendTime: String? = null

    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            // await suspends until the Rx call finishes. Any failure goes to the catch block and
            // becomes a full-screen error.
            val result = authRepository.getPasswordResetPhoneConfirmMetadata().await()
            onFail = result.onFail
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = result.title.orEmpty(),
                    subtitle = result.subtitle.orEmpty(),
                    btnLabel = onFail?.btnLabel.orEmpty(),
                    codeInput = state.codeInput.copy(requestFocus = true)
                )
            }
            // This must be assigned before startTimer, because startTimer reads the field rather
            // than taking a parameter.
            resendTime = onFail?.resendAfter
            startTimer()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    private fun onError(throwable: Throwable) = intent {
        // Only a ClientException contributes its message. Any other throwable produces an Error
        // whose title is null.
        val message = (throwable as? ClientException)?.message
        reduce { state.copy(screenState = ScreenState.Error(title = message)) }
    }

    /**
     * Unlike onError, this keeps the screen usable: it clears the entered code and shows the
     * message inline.
     */
    private fun onMsgError(throwable: Throwable) = intent {
        val message = (throwable as? ClientException)?.message
        reduce {
            state.copy(
                screenState = ScreenState.None,
                codeInput = state.codeInput.clearInput(),
                errorMsg = message
            )
        }
    }

    private fun openResendOtpModal() = intent {
        reduce {
            state.copy(
                otpModal = state.otpModal.copy(
                    onFail?.resendChannels,
                    ModalState.EXPANDED
                )
            )
        }
    }

    private fun processCodeChange(input: InputTextFieldState) {
        // The text is reduced through blockingIntent before sendCodeIfNeeded runs, so the length
        // check sees the new text.
        blockingIntent {
            reduce { state.copy(codeInput = state.codeInput.updateText(input.value), errorMsg = null) }
        }
        sendCodeIfNeeded()
    }

    private fun processCodeResend() {
        // проверяем сколько способов отправки кода
        if (onFail?.resendChannelType != null) {
            onFail?.resendChannelType?.let { updateCode(it) }
        } else {
            if (onFail?.resendChannels != null) {
                openResendOtpModal()
            }
        }
    }

    private fun processOtpModalDismiss() = intent {
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }
    }

    /**
     * The modal is hidden first, and then the code is resent through the channel the user picked.
     */
    private fun processOtpModalItemClick(type: ResendChanelType) = intent {
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }
        updateCode(type)
    }

    private fun processRetryClick() {
        loadData()
    }

    /**
     * An intercepted SMS code follows the same path as typed input, so a four-character code is
     * confirmed automatically.
     */
    private fun processSmsIntercepted(code: String) = intent {
        processCodeChange(state.codeInput.updateText(code))
    }

    private fun sendCode(code: String) = intent {
        // A transparent loader keeps the entered code visible while the request runs.
        reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }
        try {
            authRepository.passwordResetPhoneConfirm(code).await()
            reduce { state.copy(screenState = ScreenState.None) }
            postSideEffect(
                OtpSideEffect.OnNavigationAction(
                    SignInNavigationAction.PushFragment(PasswordFragment.newInstance())
                )
            )
        } catch (e: Throwable) {
            // A rejected code clears the input and shows the message inline instead of replacing
            // the screen.
            onMsgError(e)
        }
    }

    fun processTechSupportClick() = intent {
        postSideEffect(OtpSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun sendCodeIfNeeded() = intent {
        // Only a length of exactly 4 sends. For example, "123" waits for more input, while "1234"
        // is submitted.
        if (state.codeInput.value.text.length == 4) {
            sendCode(state.codeInput.value.text)
        }
    }

    private fun startTimer() = intent {
        val resendTime = resendTime ?: return@intent
        val date = resendTime.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE) ?: return@intent
        // For example, a resend time 90 s ahead gives 90000, and the range then emits 90000, 89000
        // and so on down to 0, which is 91 ticks one second apart. A past time gives a negative
        // start and an empty range, so onCompletion clears the timer at once.
        val countDownMillis = date.time - System.currentTimeMillis()
        val countDownIntervalMillis = TimeUnit.SECONDS.toMillis(1)
        (countDownMillis downTo 0 step 1000L)
            .asFlow()
            .onEach {
                // Each tick launches its own intent to reduce the timer text. The delay after it
                // paces the ticks.
                intent {
                    reduce { state.copy(timer = it.toOtpTimer()) }
                }
                delay(countDownIntervalMillis)
            }
            .onCompletion {
                intent {
                    reduce { state.copy(timer = null) }
                }
            }
            .collect()
    }

    private fun updateCode(type: ResendChanelType) = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            // The resend channel is sent as its enum constant name in lowercase.
            val result = authRepository.passwordResetPhoneResend(
                type.name.lowercase()
            ).await()
            onFail = result.onFail
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = result.title,
                    subtitle = result.subtitle,
                    btnLabel = onFail?.btnLabel.orEmpty(),
                    codeInput = state.codeInput.clearInput(),
                    errorMsg = null
                )
            }
            // This is the same order as in loadData: the new resend time is stored before the
            // countdown restarts.
            resendTime = onFail?.resendAfter
            startTimer()
        } catch (e: Throwable) {
            onMsgError(e)
        }
    }

    /**
     * Single entry point for view actions. Each case passes to one handler.
     */
    fun process(action: OtpViewAction) {
        when (action) {
            is OtpViewAction.OnCodeChange -> processCodeChange(action.input)
            is OtpViewAction.OnRetryClick -> processRetryClick()
            is OtpViewAction.OnTechSupportClick -> processTechSupportClick()
            is OtpViewAction.OnCodeResendClick -> processCodeResend()
            is OtpViewAction.OnSmsIntercepted -> processSmsIntercepted(action.code)
            is OtpViewAction.OnOtpModalDismiss -> processOtpModalDismiss()
            is OtpViewAction.OnOtpModalItemClick -> processOtpModalItemClick(action.type)
        }
    }

}
