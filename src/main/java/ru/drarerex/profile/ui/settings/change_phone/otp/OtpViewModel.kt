/*
 * Drives a phone-change confirmation screen with Orbit MVI. When the container is created, it
 * loads confirmation metadata for the given phone; after that it reacts to the user actions routed
 * through process. Typed or intercepted input updates the code field, and once the code is exactly
 * four characters it is sent for confirmation; success posts a close navigation effect carrying
 * the returned microalert. The on-fail metadata from the latest load or resend is kept in onFail
 * and resendTime. It decides whether resend goes straight to one channel or opens a channel-choice
 * modal, and when the countdown ends.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.rx3.await
import kotlin.ranges.downTo
import kotlin.ranges.step
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.PhoneConfirmMetadataOnFail
import ru.drarerex.core.model.network.ResendChanelType
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.toOtpTimer
import ru.drarerex.profile.model.ChangePhoneNavigationAction
import java.util.concurrent.TimeUnit

class OtpViewModel(
    private val phone: String,
    private val profileRepository: IProfileRepository,
) : ViewModel(), ContainerHost<OtpScreenState, OtpSideEffect> {

    /**
     * Starts in Loading; the creation lambda runs loadData once, when the container is first
     * created.
     */
    override val container = container<OtpScreenState, OtpSideEffect>(OtpScreenState(ScreenState.Loading())) {
        loadData()
    }

    /**
     * Replaced by every successful loadData or updateCode; read for the button label, resend
     * routing and the modal's channel list.
     */
    private var onFail: PhoneConfirmMetadataOnFail? = null
    /**
     * Raw time string from onFail.resendAfter that startTimer parses; null means no countdown is
     * shown.
     */
    private var resendTime: String? = null

    fun process(action: OtpViewAction) {
        when (action) {
            is OtpViewAction.OnCodeChange -> processCodeChange(action.input)
            is OtpViewAction.OnRetryClick -> processRetryClick()
            is OtpViewAction.OnTechSupportClick -> processTechSupportClick()
            is OtpViewAction.OnCodeResendClick -> processCodeResend()
            is OtpViewAction.OnSmsIntercepted -> processSmsCodeIntercepted(action.code)
            is OtpViewAction.OnOtpModalDismiss -> processOtpModalDismiss()
            is OtpViewAction.OnOtpModalItemClick -> processOtpModalItemClick(action.type)
        }
    }

    private fun processRetryClick() = loadData()

    private fun processCodeChange(input: InputTextFieldState) {
        // blockingIntent applies the text change before returning, so the sendCodeIfNeeded intent
        // launched next reads the new text.
        blockingIntent {
            reduce { state.copy(codeInput = state.codeInput.updateText(input.value)) }
        }
        sendCodeIfNeeded()
    }

    /**
     * Requests a new code over the chosen channel, passing the enum name in lower case. It then
     * refreshes title, subtitle and button label, clears the input and error, and restarts the
     * countdown from the new resendAfter.
     */
    private fun updateCode(type: ResendChanelType) = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            val response = profileRepository.profileEditPhoneResend(
                phone,
                type.name.lowercase()
            ).await()

            onFail = response.onFail

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = response.title,
                    subtitle = response.subtitle,
                    btnLabel = onFail?.btnLabel ?: "",
                    codeInput = state.codeInput.clearInput(),
                    errorMsg = null,
                )
            }

            resendTime = onFail?.resendAfter
            startTimer()
        } catch (e: Throwable) {
            onMsgError(e)
        }
    }

    private fun processOtpModalItemClick(type: ResendChanelType) = intent {
        // The modal is hidden before the resend starts, so the Loading state shows without the
        // sheet over it.
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }

        updateCode(type)
    }

    private fun processOtpModalDismiss() = intent {
        reduce { state.copy(otpModal = state.otpModal.hiddenState()) }
    }

    private fun processSmsCodeIntercepted(code: String) = intent {
        // Feeds the intercepted code through the same path as typing, so a four-character code is
        // confirmed automatically.
        processCodeChange(state.codeInput.updateText(code))
    }

    private fun sendCodeIfNeeded() = intent {
        val code = state.codeInput.value.text
        // Only exactly four characters trigger sending; shorter or longer input just waits.
        val isCodeValid = code.length == 4
        if (isCodeValid) {
            sendCode(code)
        }
    }

    private fun sendCode(code: String) = intent {
        reduce { state.copy(screenState = ScreenState.Loading(true)) }
        try {
            val result = profileRepository.profileEditPhoneConfirm(
                phone,
                code
            ).await()
            reduce { state.copy(screenState = ScreenState.None) }
            postSideEffect(OtpSideEffect.OnNavigationAction(ChangePhoneNavigationAction.CloseResult(result.microalert)))
        } catch (e: Throwable) {
            onMsgError(e)
        }
    }

    /**
     * A single resendChannelType wins and resends at once. Only when it is null and resendChannels
     * is non-null does the modal open. If onFail or both fields are null, nothing happens.
     */
    private fun processCodeResend() {
        onFail?.resendChannelType?.let {
            updateCode(it)
        } ?: onFail?.resendChannels?.let {
            openResendOtpModal()
        }
    }

    /**
     * Unlike onError, this keeps the form visible: it clears loading and the typed code and shows
     * the message inline. Non-ClientException errors give a null message.
     */
    private fun onMsgError(error: Throwable) = intent {
        val message = (error as? ClientException)?.message
        reduce {
            state.copy(
                screenState = ScreenState.None,
                codeInput = state.codeInput.clearInput(),
                errorMsg = message,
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

    fun processTechSupportClick() = intent {
        postSideEffect(OtpSideEffect.OnNavigationAction(ChangePhoneNavigationAction.OpenCallCenter))
    }

    /**
     * Also serves retry; codeInput is left as it is, so text typed before the metadata arrives
     * survives.
     */
    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            val metaData = profileRepository.profileEditPhoneConfirmMetadata(phone).await()

            onFail = metaData.onFail

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metaData.title ?: "",
                    subtitle = metaData.subtitle ?: "",
                    btnLabel = onFail?.btnLabel ?: "",
                    codeInput = state.codeInput
                )
            }

            resendTime = onFail?.resendAfter
            startTimer()
        } catch (e: Throwable) {
            // A load failure replaces the screen with a full error state instead of an inline
            // message.
            onError(e)
        }
    }

    private fun startTimer() = intent {
        val time = resendTime ?: return@intent
        // A missing or unparseable time leaves the timer untouched.
        val parsed = time.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE) ?: return@intent
        val interval = 1000.toLong()
        // Milliseconds left until resend is allowed; for 3500 the flow emits 3500, 2500, 1500 and
        // 500, then completes. A past time gives an empty range, so the timer is cleared at once.
        val duration = parsed.time.minus(System.currentTimeMillis())
        // Counts the remaining time down to zero, updating the timer once a second
        (duration downTo 0 step interval).asFlow()
            .onEach { progress ->
                intent {
                    reduce { state.copy(timer = progress.toOtpTimer()) }
                }
                // Waiting after each emission spaces the ticks one second apart, because collect
                // pulls the next value only when onEach returns.
                delay(TimeUnit.SECONDS.toMillis(1))
            }
            .onCompletion {
                intent {
                    // A null timer marks the countdown as finished.
                    reduce { state.copy(timer = null) }
                }
            }
            .collect()
    }

    private fun onError(error: Throwable) = intent {
        val message = (error as? ClientException)?.message
        // The ClientException message, or null for other errors, becomes the error title.
        reduce { state.copy(screenState = ScreenState.Error(title = message)) }
    }
}
