/*
 * Drives the phone-code confirmation step of sign-up as an Orbit MVI container: the view passes
 * OtpViewAction values to process, which routes them to private handlers that reduce
 * OtpScreenState or post OtpSideEffect navigation. On setup it shows any error message passed in
 * and loads confirmation metadata from IAuthRepository. It keeps the onFail part of that metadata
 * in a field, which later resend requests read and replace. A typed or intercepted code is
 * submitted automatically once it has four characters: success pushes the password screen, and
 * failure clears the input and shows the message. Each metadata load or resend restarts a
 * per-second countdown to the server's resend time.
 */
package ru.drarerex.auth.ui.sign_up.otp

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.password.PasswordFragment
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
import java.util.concurrent.TimeUnit

internal class OtpViewModel(
    private val errorMsg: String?,
    private val authRepository: IAuthRepository,
) : ViewModel(), ContainerHost<OtpScreenState, OtpSideEffect> {
    /**
     * The setup block first shows the constructor's error message, then starts the metadata load.
     */
    override val container = container<OtpScreenState, OtpSideEffect>(
        initialState = OtpScreenState(screenState = ScreenState.Loading()),
    ) {
        intent {
            reduce {
                // This message stays until the first code change, which sets errorMsg back to
                // null.
                state.copy(errorMsg = errorMsg)
            }
        }
        loadData()
    }
    /**
     * Read by processCodeResend and openResendOtpModal. Only a successful load or resend replaces
     * it; a failed one leaves the previous value.
     */
    private var onFail: PhoneConfirmMetadataOnFail? = null
    /**
     * Raw resend deadline string that startTimer parses; it is set just before each timer start.
     */
    private var resendTime: String? = null

    private fun loadData() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            val authRegistrationOtpMetadata =
                authRepository.getRegistrationPhoneConfirmMetadata().await()
            onFail = authRegistrationOtpMetadata.onFail

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = authRegistrationOtpMetadata.title.orEmpty(),
                    subtitle = authRegistrationOtpMetadata.subtitle.orEmpty(),
                    btnLabel = onFail?.btnLabel.orEmpty(),
                    codeInput = state.codeInput.copy(requestFocus = true),
                )
            }

            resendTime = onFail?.resendAfter
            startTimer()
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }

    private fun onError(throwable: Throwable) = intent {
        // Only a ClientException contributes its message; any other failure gives an error screen
        // with a null title.
        val errorMsg = (throwable as? ClientException)?.message
        reduce {
            state.copy(screenState = ScreenState.Error(title = errorMsg))
        }
    }

    /**
     * Handles failures once content is on screen: unlike onError it keeps the screen, clears the
     * typed code and shows the message inline.
     */
    private fun onMsgError(throwable: Throwable) = intent {
        val errorMsg = (throwable as? ClientException)?.message
        reduce {
            state.copy(
                screenState = ScreenState.None,
                codeInput = state.codeInput.clearInput(),
                errorMsg = errorMsg,
            )
        }
    }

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

    private fun processCodeChange(input: InputTextFieldState) {
        // blockingIntent applies the new text before this method returns, so sendCodeIfNeeded
        // below already sees it.
        blockingIntent {
            reduce {
                state.copy(codeInput = state.codeInput.updateText(input.value), errorMsg = null)
            }
        }

        sendCodeIfNeeded()
    }

    private fun processSmsIntercepted(input: String) = intent {
        // An intercepted SMS code takes the same path as typing, so a four-character code is
        // submitted right away.
        processCodeChange(state.codeInput.updateText(input))
    }

    private fun processOtpModalDismiss() = intent {
        reduce {
            state.copy(otpModal = state.otpModal.hiddenState())
        }
    }

    private fun processOtpModalItemClick(type: ResendChanelType) = intent {
        reduce {
            state.copy(otpModal = state.otpModal.hiddenState())
        }
        // The modal is hidden before the resend request starts.
        updateCode(type)
    }

    private fun processCodeResend() {
        when {
            // A single resend channel takes priority over a list; with neither present, the click
            // does nothing.
            onFail?.resendChannelType != null -> updateCode(onFail?.resendChannelType)
            onFail?.resendChannels != null -> openResendOtpModal()
        }
    }

    private fun openResendOtpModal() = intent {
        reduce {
            state.copy(
                otpModal = state.otpModal.copy(
                    data = onFail?.resendChannels,
                    state = ModalState.EXPANDED,
                )
            )
        }
    }

    private fun processRetryClick() {
        // Retry repeats the whole metadata load, including the loading screen and the timer
        // restart.
        loadData()
    }

    fun processTechSupportClick() = intent {
        postSideEffect(
            OtpSideEffect.OnNavigationAction(
                action = SignUpNavigationAction.OpenCallCenter,
            )
        )
    }

    private fun updateCode(type: ResendChanelType?) = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }
            val resend =
                authRepository.registrationPhoneResend(type!!.name.lowercase()).await()
            onFail = resend.onFail

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = resend.title,
                    subtitle = resend.subtitle,
                    btnLabel = onFail?.btnLabel.orEmpty(),
                    codeInput = state.codeInput.clearInput(),
                    errorMsg = null,
                )
            }

            resendTime = onFail?.resendAfter
            startTimer()
        } catch (throwable: Throwable) {
            // Any failure in this block keeps the screen, clears the input and shows the message
            // inline.
            onMsgError(throwable)
        }
    }

    private fun sendCode(code: String) = intent {
        reduce {
            // A transparent loading state is used here, unlike the plain loading state of loadData
            // and updateCode.
            val screenState = ScreenState.Loading(isTransparent = true)
            state.copy(screenState = screenState)
        }
        try {
            authRepository.registrationPhoneConfirm(code).await()

            reduce {
                state.copy(screenState = ScreenState.None)
            }
            // Navigation to the password step happens only after the repository accepts the code.
            postSideEffect(
                OtpSideEffect.OnNavigationAction(
                    action = SignUpNavigationAction.PushFragment(
                        fragment = PasswordFragment.newInstance(),
                    )
                )
            )
        } catch (throwable: Throwable) {
            onMsgError(throwable)
        }
    }

    // Submits the code as soon as all four digits are entered
    private fun sendCodeIfNeeded() = intent {
        // Exactly four characters are required; any other length is not submitted.
        if (state.codeInput.value.text.length == 4) {
            sendCode(state.codeInput.value.text)
        }
    }

    // Counts down to the resend time, updating the timer once per second
    private fun startTimer() = intent {
        resendTime?.let {
            // A missing or unparseable resend time starts nothing and leaves the timer state
            // unchanged.
            val date = it.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE) ?: return@let

            val otpExpirationTime = date.time
            // Time left in milliseconds. For example, 5500 left emits 5500, 4500, 3500, 2500, 1500
            // and 500, one second apart; a deadline already past gives a negative value and an
            // empty range.
            val otpDuration = otpExpirationTime - System.currentTimeMillis()
            val ticksNumber = TimeUnit.SECONDS.toMillis(1)

            (otpDuration downTo 0 step 1000L).asFlow()
                .onEach { progress ->
                    intent {
                        reduce {
                            // Each tick posts its own intent to show the remaining milliseconds
                            // formatted by toOtpTimer.
                            state.copy(timer = progress.toOtpTimer())
                        }
                    }
                    // The one-second delay after each value paces the countdown, and collect
                    // suspends this intent until it ends.
                    delay(ticksNumber)
                }.onCompletion {
                    // The timer is cleared when the flow completes or is cancelled; for an empty
                    // range this happens at once.
                    intent {
                        reduce {
                            state.copy(timer = null)
                        }
                    }
                }
                .collect()
        }
    }

}
