/*
 * Drives a one-time-code confirmation screen with Orbit MVI. On creation it copies the passed-in
 * error message into state and loads confirmation metadata from the auth repository. After that
 * the UI sends events through process, which hands them to intents that reduce OtpScreenState or
 * post navigation side effects. A four-character code, typed or taken from an intercepted SMS, is
 * submitted automatically: success navigates onward, and failure clears the input and shows the
 * message. The mutable onFail and resendTime fields are shared between intents and drive resend
 * choices and the countdown.
 */
package ru.drarerex.auth.ui.sign_in.otp

import androidx.lifecycle.ViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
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
    private val errorMsg: String?,
    private val authRepository: IAuthRepository,
) : ViewModel(), ContainerHost<OtpScreenState, OtpSideEffect> {

    /**
     * The screen starts in Loading. onCreate first copies the constructor's errorMsg into state
     * and then starts the metadata load.
     */
    override val container = container<OtpScreenState, OtpSideEffect>(
        OtpScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            intent {
                reduce {
                    state.copy(errorMsg = this@OtpViewModel.errorMsg)
                }
            }
            loadData()
        }
    )

    /**
     * Holds the failure metadata from the latest successful load or resend. It stays null until
     * then, so resend clicks before a successful load do nothing.
     */
    private var onFail: PhoneConfirmMetadataOnFail? = null
    /**
     * This is the raw resend deadline string. It must be assigned before startTimer runs, because
     * startTimer reads it.
     */
    private var resendTime: String? = null

    fun process(action: OtpViewAction) {
        when (action) {
            is OtpViewAction.OnCodeChange -> processCodeChange(action.input)
            is OtpViewAction.OnCodeResendClick -> processCodeResend()
            is OtpViewAction.OnRetryClick -> processRetryClick()
            is OtpViewAction.OnTechSupportClick -> processTechSupportClick()
            is OtpViewAction.OnSmsIntercepted -> processSmsCodeIntercepted(action.code)
            is OtpViewAction.OnOtpModalDismiss -> processOtpModalDismiss()
            is OtpViewAction.OnOtpModalItemClick -> processOtpModalItemClick(action.type)
        }
    }

    /**
     * Retry clicks call this too, so a retry shows Loading again and refetches everything.
     */
    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            val metadata = authRepository.getAuthorizationPhoneConfirmMetadata().await()
            onFail = metadata.onFail
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title ?: "",
                    subtitle = metadata.subtitle ?: "",
                    btnLabel = onFail?.btnLabel ?: "",
                    codeInput = state.codeInput.copy(requestFocus = true)
                )
            }
            // If the new metadata has no onFail, resendTime becomes null and startTimer returns
            // without counting.
            resendTime = onFail?.resendAfter
            startTimer()
        } catch (t: Throwable) {
            onError(t)
        }
    }

    private fun onError(t: Throwable) = intent {
        // Only a ClientException contributes its message to the full-screen error; any other
        // throwable gives an Error with a null title.
        reduce { state.copy(screenState = ScreenState.Error(title = (t as? ClientException)?.message)) }
    }

    /**
     * Unlike onError, this keeps the screen interactive. It shows the failure as an inline message
     * and empties the code field so the user can type again.
     */
    private fun onMsgError(t: Throwable) = intent {
        reduce {
            state.copy(
                screenState = ScreenState.None,
                codeInput = state.codeInput.clearInput(),
                errorMsg = (t as? ClientException)?.message
            )
        }
    }

    private fun openResendOtpModal() = intent {
        reduce {
            state.copy(
                otpModal = state.otpModal.copy(
                    data = onFail?.resendChannels,
                    state = ModalState.EXPANDED
                )
            )
        }
    }

    fun processTechSupportClick() = intent {
        postSideEffect(OtpSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun processCodeChange(input: InputTextFieldState) {
        intent {
            reduce {
                state.copy(
                    codeInput = state.codeInput.updateText(input.value),
                    errorMsg = null
                )
            }
        }
        // This runs as a separate intent that reads the code back from state, not from input.
        sendCodeIfNeeded()
    }

    private fun processCodeResend() {
        when {
            // A single fixed channel wins over a channel list. If onFail has neither, the click is
            // ignored.
            onFail?.resendChannelType != null -> updateCode(onFail!!.resendChannelType!!)
            onFail?.resendChannels != null -> openResendOtpModal()
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    private fun processSmsCodeIntercepted(code: String) = intent {
        // The intercepted code goes through the same path as typing, so it also clears the error
        // and triggers auto-submit.
        processCodeChange(state.codeInput.updateText(code))
    }

    private fun processOtpModalItemClick(type: ResendChanelType) = intent {
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }
        updateCode(type)
    }

    private fun processOtpModalDismiss() = intent {
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }
    }

    private fun sendCode(code: String) = intent {
        reduce { state.copy(screenState = ScreenState.Loading(true)) }
        try {
            val result = authRepository.authorizationPhoneConfirm(code).await()
            reduce { state.copy(screenState = ScreenState.None) }
            // The repository result's nextStep decides which sign-in screen the navigation action
            // opens.
            postSideEffect(OtpSideEffect.OnNavigationAction(SignInNavigationAction.OpenSignInByNextScreen(result.nextStep)))
        } catch (t: Throwable) {
            onMsgError(t)
        }
    }

    // Sends the code automatically once four characters have been entered
    private fun sendCodeIfNeeded() = intent {
        // The length must be exactly four: with three characters nothing happens, and a
        // five-character text is never sent.
        if (state.codeInput.value.text.length == 4) {
            sendCode(state.codeInput.value.text)
        }
    }

    private fun updateCode(type: ResendChanelType) = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            // The channel is sent as its enum constant name in lower case.
            val result = authRepository.authorizationPhoneResend(type.name.lowercase()).await()
            onFail = result.onFail
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = result.title,
                    subtitle = result.subtitle,
                    btnLabel = onFail?.btnLabel ?: "",
                    codeInput = state.codeInput.clearInput(),
                    errorMsg = null
                )
            }
            resendTime = onFail?.resendAfter
            startTimer()
        } catch (t: Throwable) {
            onMsgError(t)
        }
    }

    private fun startTimer() = intent {
        val interval = TimeUnit.SECONDS.toMillis(1)
        // A missing deadline, or one that parseDate cannot turn into a date, leaves the timer
        // unstarted.
        val time = resendTime?.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE)?.time
            ?: return@intent
        // Counts the remaining time down to zero in one-second steps
        ((time - System.currentTimeMillis()) downTo 0 step 1000L)
            .asFlow()
            .onEach { progress ->
                intent { reduce { state.copy(timer = progress.toOtpTimer()) } }
                // The delay after each emission spaces the updates one second apart; without it
                // every value would be reduced instantly.
                delay(interval)
            }
            .onCompletion { intent { reduce { state.copy(timer = null) } } }
            .collect()
    }
}
