/*
 * Drives a captcha step of account recovery through an Orbit container: creation loads captcha
 * metadata from the auth repository, view actions map to intents that reduce an immutable screen
 * state, and navigation goes out as side effects. Submitting the typed code either opens the next
 * recovery step or passes the failure to an error handler that may swap in a fresh captcha,
 * redirect to sign-in or show an error state. Retry reruns the same load used on creation.
 */
package ru.drarerex.auth.ui.recovery.captcha

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthCaptchaError
import ru.drarerex.core.repositories.IAuthRepository

internal class CaptchaViewModel(
    private val authRepository: IAuthRepository,
) : ViewModel(), ContainerHost<CaptchaScreenState, CaptchaSideEffect> {

    /**
     * The initial state is already Loading, and onCreate starts loadData when the container is
     * first used, so metadata fields stay empty until that load reduces them.
     */
    override val container = container<CaptchaScreenState, CaptchaSideEffect>(
        initialState = CaptchaScreenState(screenState = ScreenState.Loading()),
        onCreate = { loadData() },
    )

    fun process(action: CaptchaViewAction) {
        when (action) {
            is CaptchaViewAction.OnCaptchaValueChange -> processCaptchaValueChange(action.value)
            is CaptchaViewAction.OnRetryClick -> processRetryClick()
            is CaptchaViewAction.OnTechSupportClick -> processTechSupportClick()
            is CaptchaViewAction.OnActionClick -> processActionClick()
        }
    }

    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            val captchaMetadata = authRepository.getRecoveryCaptchaMetadata().await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = captchaMetadata.title.orEmpty(),
                    subtitle = captchaMetadata.subtitle.orEmpty(),
                    captcha = captchaMetadata.captcha,
                )
            }
        } catch (throwable: Throwable) {
            // Only a ClientException supplies an error title; any other throwable yields an Error
            // state with a null title.
            val title = (throwable as? ClientException)?.message
            reduce {
                state.copy(
                    screenState = ScreenState.Error(
                        title = title,
                    )
                )
            }
        }
    }

    private fun processCaptchaValueChange(input: InputTextFieldState) {
        // blockingIntent reduces on the calling thread instead of queueing, keeping the stored
        // text in step with each keystroke.
        blockingIntent {
            reduce {
                state.copy(
                    captchaInput = state.captchaInput.updateText(input.value),
                    actionAvailability = input.value.text.isNotEmpty(),
                )
            }
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    fun processTechSupportClick() = intent {
        postSideEffect(CaptchaSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun processActionClick() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }

            val captcha = authRepository.sendRecoveryCaptcha(
                captchaId = state.captcha?.id.orEmpty(),
                captchaCode = state.captchaInput.value.text,
            ).await()

            reduce { state.copy(screenState = ScreenState.None) }

            postSideEffect(
                CaptchaSideEffect.OnNavigationAction(
                    SignInNavigationAction.OpenRecoveryByNextScreen(captcha.nextStep)
                )
            )
        } catch (throwable: Throwable) {
            // The loading state set above stays until the handler intent reduces screenState.
            onCaptchaSendingError(throwable)
        }
    }

    /**
     * Makes two passes over the same response: the first may replace the captcha, the second
     * decides between redirecting and showing an error.
     */
    private fun onCaptchaSendingError(throwable: Throwable) = intent {
        val errorMessage = (throwable as? ClientException)?.message

        // A fresh captcha in the error response replaces the current one
        if (throwable is ClientException) {
            val authCaptchaError = throwable.getResponse<AuthCaptchaError>()
            // With a fresh captcha the input is cleared with the message (or empty text) and the
            // action disabled until new text is typed.
            if (authCaptchaError?.captcha != null) {
                reduce {
                    state.copy(
                        screenState = ScreenState.None,
                        captcha = throwable.getResponse<AuthCaptchaError>()?.captcha,
                        captchaInput = state.captchaInput.clearInput(errorMessage.orEmpty()),
                        actionAvailability = false,
                    )
                }
            }
        }

        if (throwable is ClientException) {
            val nextScreenType = throwable.getResponse<AuthCaptchaError>()?.nextStep
            // The error code is read only when the response carries a nextStep; otherwise it stays
            // null and the else branch runs.
            val errorCode = nextScreenType?.let {
                throwable.getResponse<AuthCaptchaError>()?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.code
            }

            // OTPLimitExceeded redirects to sign-in even if a fresh captcha was just applied; in
            // the else branch an Error is shown only when no captcha came back, so a replaced
            // captcha leaves the form usable.
            when (errorCode) {
                "OTPLimitExceeded" -> {
                    reduce { state.copy(screenState = ScreenState.None) }
                    postSideEffect(
                        CaptchaSideEffect.OnNavigationAction(
                            SignInNavigationAction.OpenSignInByNextScreen(
                                throwable.getResponse<AuthCaptchaError>()?.nextStep,
                                errorMessage,
                            )
                        )
                    )
                }
                else -> if (throwable.getResponse<AuthCaptchaError>()?.captcha == null) {
                    reduce { state.copy(screenState = ScreenState.Error(title = errorMessage)) }
                }
            }
        } else {
            // Non-client failures reach here with a null message, so the Error title is null.
            reduce { state.copy(screenState = ScreenState.Error(title = errorMessage)) }
        }
    }
}
