/*
 * Drives the captcha step of sign-in as an Orbit MVI container whose single CaptchaScreenState is
 * shared by every handler. On creation it loads captcha metadata from the auth repository, and the
 * screen then sends view actions through process to edit the code, retry the load, open tech
 * support or submit. Submitting shows a transparent loader, awaits the repository's Rx result and
 * emits a navigation side effect to the next step. Failures go through one handler that may swap
 * in a new captcha, redirect on an OTP limit, or turn the leftover loader into an error screen.
 */
package ru.drarerex.auth.ui.sign_in.captcha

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
): ViewModel(), ContainerHost<CaptchaScreenState, CaptchaSideEffect> {

    /**
     * onCreate runs loadData once when the container is created, so the screen stays in Loading
     * until the metadata arrives or fails.
     */
    override val container = container<CaptchaScreenState, CaptchaSideEffect>(
        initialState = CaptchaScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            loadData()
        },
    )

    /**
     * Routes each view action to its handler; the exhaustive when makes a new action type a
     * compile error until it is handled.
     */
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
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            // await suspends the intent until the Rx source finishes; a failure is rethrown here
            // and lands in the catch below.
            val captchaMetadata = authRepository.getAuthorizationCaptchaMetadata().await()

            // A missing title or subtitle becomes an empty string, and focus is requested on the
            // input only once the captcha is ready.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = captchaMetadata.title.orEmpty(),
                    subtitle = captchaMetadata.subtitle.orEmpty(),
                    captcha = captchaMetadata.captcha,
                    captchaInput = state.captchaInput.copy(requestFocus = true),
                )
            }
        } catch (throwable: Throwable) {
            // Only a ClientException supplies a message; any other throwable shows an error with a
            // null title.
            val message = (throwable as? ClientException)?.message

            reduce {
                state.copy(screenState = ScreenState.Error(title = message))
            }
        }
    }

    /**
     * blockingIntent applies the reduction before returning, keeping the stored text in step with
     * typing; the action button is enabled only while the text is non-empty.
     */
    private fun processCaptchaValueChange(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                captchaInput = state.captchaInput.updateText(input.value),
                actionAvailability = input.value.text.isNotEmpty(),
            )
        }
    }

    /**
     * Retry reruns the whole load, so the screen first goes back to Loading.
     */
    private fun processRetryClick() {
        loadData()
    }

    fun processTechSupportClick() = intent {
        postSideEffect(CaptchaSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun processActionClick() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading(isTransparent = true))
            }

            // With no captcha loaded, an empty id is sent.
            val captchaResponse = authRepository.authorizationCaptcha(
                captchaId = state.captcha?.id.orEmpty(),
                captchaCode = state.captchaInput.value.text,
            ).await()

            reduce {
                state.copy(screenState = ScreenState.None)
            }

            postSideEffect(
                CaptchaSideEffect.OnNavigationAction(
                    SignInNavigationAction.OpenSignInByNextScreen(
                        nextScreenType = captchaResponse.nextStep,
                    )
                )
            )
        } catch (throwable: Throwable) {
            // The error handler runs as its own intent and reads the current state there.
            onCaptchaSendingError(throwable)
        }
    }

    private fun onCaptchaSendingError(throwable: Throwable) = intent {
        val errorMessage = (throwable as? ClientException)?.message

        // A new captcha in the error response replaces the current one
        (throwable as? ClientException)?.let { exception ->
            exception.getResponse<AuthCaptchaError>()?.captcha?.let { captcha ->
                reduce {
                    // Setting screenState to None here also keeps the final Loading check from
                    // replacing this state with an error screen.
                    state.copy(
                        screenState = ScreenState.None,
                        captcha = captcha,
                        captchaInput = state.captchaInput.clearInput(errorMessage.orEmpty()),
                        actionAvailability = false,
                    )
                }
            }
        }

        (throwable as? ClientException)?.let { exception ->
            val errorResponse = exception.getResponse<AuthCaptchaError>()

            // For example, a nextStep plus "OTPLimitExceeded" as the first description of the
            // first error counts as too many; a nextStep with any other code does not.
            val isTooManyError = errorResponse?.nextStep != null &&
                errorResponse.errors?.firstOrNull()?.descriptions?.firstOrNull()?.code == "OTPLimitExceeded"

            if (isTooManyError) {
                reduce {
                    state.copy(screenState = ScreenState.None)
                }

                postSideEffect(
                    CaptchaSideEffect.OnNavigationAction(
                        SignInNavigationAction.OpenSignInByNextScreen(
                            nextScreenType = errorResponse?.nextStep,
                            errorMessage,
                        )
                    )
                )
            }
        }

        // Any other failure leaves the transparent loading in place, so show an error with retry.
        if (state.screenState is ScreenState.Loading) {
            // For example, a timeout that is not a ClientException leaves Loading(isTransparent =
            // true), so this shows Error with a null title.
            reduce {
                state.copy(screenState = ScreenState.Error(title = errorMessage))
            }
        }
    }
}
