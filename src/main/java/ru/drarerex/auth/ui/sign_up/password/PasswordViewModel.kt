/*
 * Runs the password step of sign-up as an Orbit MVI view model that keeps a four-digit input in
 * state. Setting up the container loads the screen's title and subtitle from the auth repository
 * and shows a loading state, then either the texts or an error. Digit and backspace actions edit
 * the input. The fourth digit sends the password; success posts a navigation side effect to the
 * confirm-password screen, and failure clears the input and shows the error under it.
 */
package ru.drarerex.auth.ui.sign_up.password

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IAuthRepository

class PasswordViewModel(
    private val authRepository: IAuthRepository,

    ) : ViewModel(),
    ContainerHost<PasswordScreenState, PasswordSideEffect> {

    override val container = container<PasswordScreenState, PasswordSideEffect>(
        PasswordScreenState(screenState = ScreenState.None)
    ) {
        // The container's start-up block begins loading the metadata as the first work of this
        // view model.
        loadMetadata()
    }

    private fun loadMetadata() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            val metadata = authRepository.getRegistrationPasswordMetadata().await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title.orEmpty(),
                    subtitle = metadata.subtitle.orEmpty(),
                )
            }
        } catch (throwable: Throwable) {
            // Only a ClientException's message is shown; any other failure gives an error state
            // with a null title.
            val error = if (throwable is ClientException) throwable.message else null
            reduce { state.copy(screenState = ScreenState.Error(title = error)) }
        }
    }

    fun process(action: PasswordViewAction) {
        when (action) {
            is PasswordViewAction.OnRetryClick -> processRetryClick()

            is PasswordViewAction.OnDigitClick -> processOnDigitClick(action.digit)
            is PasswordViewAction.OnBackspaceClick -> processOnBackspaceClick()
        }
    }

    private fun processRetryClick() {
        loadMetadata()
    }

    private fun processOnDigitClick(digit: String) = intent {
        // The whole action is dropped rather than cut short: "123" plus "45" would reach five
        // characters, so the input stays "123".
        if (state.input.length + digit.length > 4) {
            return@intent
        }

        reduce {
            val input = state.input + digit
            state.copy(
                input = input,
                inputError = null,
            )
        }

        // The password is sent automatically once all four digits are entered
        if (state.input.length == 4) {
            // At this point the state already holds the reduced input, so the digit that makes the
            // length four starts the send.
            sendPassword()
        }
    }

    private fun processOnBackspaceClick() = intent {
        // Backspace on an empty input changes nothing, so no state update is emitted.
        if (state.input.isEmpty()) {
            return@intent
        }

        reduce {
            val input = state.input.dropLast(1)
            state.copy(input = input, inputError = null)
        }
    }

    private fun sendPassword() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading(true)) }

            // The call suspends until the Rx call completes, and any error it raises goes to the
            // catch below.
            authRepository.registrationPassword(state.input).await()

            reduce { state.copy(screenState = ScreenState.None) }

            postSideEffect(
                PasswordSideEffect.OnNavigationAction(
                    SignUpNavigationAction.PushFragment(
                        ConfirmPasswordFragment.newInstance()
                    )
                )
            )
        } catch (throwable: Throwable) {
            onPasswordSendingError(throwable)
        }
    }

    private fun onPasswordSendingError(throwable: Throwable) = intent {
        val error = if (throwable is ClientException) throwable.message else null
        // The loading state ends and the input is cleared, so the user enters all four digits
        // again with the error shown.
        reduce { state.copy(screenState = ScreenState.None, input = "", inputError = error) }
    }
}
