/*
 * Runs the sign-up captcha screen as an Orbit MVI container. On creation it fetches captcha
 * metadata into CaptchaScreenState, and user actions arrive through process, which routes them to
 * intents that reduce state or post navigation side effects. Submitting sends the captcha id and
 * typed text: success pushes the OTP screen, and a ClientException response may carry a new
 * captcha or a next step. Both network calls first set screenState to Loading, so the error
 * handler can tell whether anything has replaced it.
 */
package ru.drarerex.auth.ui.sign_up.captcha

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.otp.OtpFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthRegistrationCaptcha
import ru.drarerex.core.repositories.IAuthRepository

internal class CaptchaViewModel(
    private val authRepository: IAuthRepository,
) : ContainerHost<CaptchaScreenState, CaptchaSideEffect>, ViewModel() {

    /**
     * onCreate runs loadData when the container starts, replacing the initial Loading with data or
     * an error.
     */
    override val container: Container<CaptchaScreenState, CaptchaSideEffect> = container(
        initialState = CaptchaScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            loadData()
        }
    )

    fun process(action: CaptchaViewAction) {
        when (action) {
            is CaptchaViewAction.OnActionClick -> processActionClick()
            is CaptchaViewAction.OnCaptchaValueChange -> processCaptchaValueChange(action.value)
            is CaptchaViewAction.OnRetryClick -> processRetryClick()
            is CaptchaViewAction.OnTechSupportClick -> processTechSupportClick()
        }
    }

    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            // Any failure lands in the catch, but only a ClientException message becomes the error
            // title; other errors give a null title.
            val data = authRepository.getRegistrationCaptchaMetadata().await()
            // Missing title or subtitle become empty strings, and the input asks for focus once
            // the captcha is ready.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = data.title.orEmpty(),
                    subtitle = data.subtitle.orEmpty(),
                    captcha = data.captcha,
                    captchaInput = state.captchaInput.copy(requestFocus = true),
                )
            }
        } catch (e: Throwable) {
            reduce {
                state.copy(
                    screenState = ScreenState.Error(
                        title = (e as? ClientException)?.message,
                    )
                )
            }
        }
    }

    private fun processActionClick() = intent {
        try {
            // Transparent loading keeps the form visible while the answer is sent; a missing
            // captcha id is sent as an empty string.
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }
            authRepository.registrationCaptcha(state.captcha?.id.orEmpty(), state.captchaInput.value.text).await()
            reduce { state.copy(screenState = ScreenState.None) }
            postSideEffect(
                CaptchaSideEffect.OnNavigationAction(
                    SignUpNavigationAction.PushFragment(OtpFragment.newInstance())
                )
            )
        } catch (e: Throwable) {
            // The handler runs in its own intent while screenState is still the transparent
            // Loading.
            onCaptchaSendingError(e)
        }
    }

    private fun processCaptchaValueChange(input: InputTextFieldState) {
        // blockingIntent applies this reduce without dispatching, so text state follows each
        // keystroke in order.
        blockingIntent {
            reduce {
                val captchaInput = state.captchaInput.updateText(input.value)
                // The action is enabled only for non-empty text, e.g. "" gives false and "a" gives
                // true.
                state.copy(
                    captchaInput = captchaInput,
                    actionAvailability = input.value.text.length > 0,
                )
            }
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    fun processTechSupportClick() = intent {
        postSideEffect(
            CaptchaSideEffect.OnNavigationAction(
                SignUpNavigationAction.OpenCallCenter
            )
        )
    }

    /**
     * Reads the ClientException response up to three times; other throwables skip both branches
     * and fall through to the Loading check.
     */
    private fun onCaptchaSendingError(throwable: Throwable) = intent {
        val errorMessage = (throwable as? ClientException)?.message
        (throwable as? ClientException)?.getResponse<AuthRegistrationCaptcha>()?.captcha?.let { captcha ->
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    captcha = captcha,
                    captchaInput = state.captchaInput.clearInput(errorMessage.orEmpty()),
                    actionAvailability = false,
                )
            }
        }
        (throwable as? ClientException)?.getResponse<AuthRegistrationCaptcha>()?.nextStep?.let { nextStep ->
            when (
                throwable.getResponse<AuthRegistrationCaptcha>()
                    ?.errors?.firstOrNull()
                    ?.descriptions?.firstOrNull()
                    ?.code
            ) {
                "OTPLimitExceeded" -> {
                    // Loading is cleared before navigating so the final check does not also show
                    // an error.
                    reduce { state.copy(screenState = ScreenState.None) }
                    postSideEffect(
                        CaptchaSideEffect.OnNavigationAction(
                            SignUpNavigationAction.OpenByNextScreen(nextStep, errorMessage)
                        )
                    )
                }
                else -> {}
            }
        }
        // Both branches above set screenState to None, so an error screen appears only when
        // neither a new captcha nor an "OTPLimitExceeded" next step came back.
        if (state.screenState is ScreenState.Loading) {
            reduce { state.copy(screenState = ScreenState.Error(title = errorMessage)) }
        }
    }

}
