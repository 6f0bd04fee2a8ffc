/*
 * Drives the recovery screen where the user re-enters a new four-digit code, through Orbit intents
 * that reduce screen state and post side effects. Digit and backspace actions edit the input. On
 * the fourth digit, a match with newPassword sends the reset request, and a mismatch clears the
 * input and flags it. After the success dialog, the user is either asked for biometric agreement
 * or sent to the main screen. Later handlers read state.input, so the confirmed code stays in it
 * until they clear it.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences

class ConfirmPasswordViewModel(
    private val newPassword: String,
    private val biometricManager: IBiometricManager,
    private val securePreferences: ISecurePreferences,
    private val authRepository: IAuthRepository,
    private val preferences: IPreferences
) : ViewModel(),
    ContainerHost<ConfirmPasswordScreenState, ConfirmPasswordSideEffect> {

    override val container: Container<ConfirmPasswordScreenState, ConfirmPasswordSideEffect> =
        container(ConfirmPasswordScreenState(ScreenState.None)) { }

    /**
     * Single entry point from the view; each action type maps to one handler that runs as its own
     * intent.
     */
    fun process(action: ConfirmPasswordViewAction) {
        when (action) {
            is ConfirmPasswordViewAction.OnDigitClick -> processOnDigitClick(action.digit)
            is ConfirmPasswordViewAction.OnBackspaceClick -> processOnBackspaceClick()
            is ConfirmPasswordViewAction.OnSuccessDialogClick -> processOnSuccessDialogClick()
            is ConfirmPasswordViewAction.OnTechSupportClick -> processTechSupportClick()
            is ConfirmPasswordViewAction.OnBiometricAgreementAction -> processOnBiometricAgreementAction(action.isAgree)
        }
    }

    private fun processOnDigitClick(digit: String) = intent {
        // the confirmation code is 4 digits long
        if (state.input.length + digit.length > 4) return@intent

        // Every keypress clears the previous error and mismatch flags.
        reduce { state.copy(input = state.input + digit, inputError = null, isWrongPassword = false) }
        // The state is read after the reduce, so it already includes the new digit.
        if (state.input.length == 4) {
            if (newPassword == state.input) {
                sendPasswordConfirm()
            } else {
                // For example, newPassword "1234" and input "1243" reset the input to empty with
                // the mismatch flag set.
                reduce { state.copy(input = "", isWrongPassword = true) }
            }
        }
    }

    private fun processOnBackspaceClick() = intent {
        // Backspace on empty input does nothing.
        if (state.input.isEmpty()) return@intent

        reduce { state.copy(input = state.input.dropLast(1), inputError = null) }
    }

    private fun processOnSuccessDialogClick() = intent {
        // The prompt appears only when no password is stored, biometrics are available, and the
        // user has never answered (null, not false).
        if (securePreferences.password == null && biometricManager.isBiometricAuthIsAvailable() && preferences.hasBiometricAgreement == null) {
            postSideEffect(ConfirmPasswordSideEffect.OnBiometricAgreementRequest)
        } else {
            reduce { state.copy(input = "", inputError = null) }
            postSideEffect(ConfirmPasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
        }
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(ConfirmPasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun sendPasswordConfirm() = intent {
        runCatching {
            reduce { state.copy(screenState = ScreenState.Loading()) }
            // The stored password is cleared before the request, so it stays null if the request
            // fails.
            securePreferences.password = null
            val response = authRepository.passwordResetPassword(state.input)
            // waits for the reset request to complete
            response.await()

            reduce { state.copy(screenState = ScreenState.None) }
            // Only an earlier explicit yes stores the new code; null or false leave it cleared.
            if (preferences.hasBiometricAgreement == true) {
                securePreferences.password = state.input
            }
            postSideEffect(ConfirmPasswordSideEffect.OnPasswordResetSuccess)
        }.onFailure { error ->
            reduce { state.copy(screenState = ScreenState.None, inputError = (error as? ClientException)?.message) }
        }
    }

    private fun processOnBiometricAgreementAction(isAgree: Boolean) = intent {
        // A false answer is saved too, so the success-dialog check no longer prompts.
        preferences.hasBiometricAgreement = isAgree
        if (isAgree) {
            preferences.hasBiometricAgreement = true
            // The code is still in state.input because sendPasswordConfirm never clears it.
            securePreferences.password = state.input
        }
        reduce { state.copy(input = "") }
        postSideEffect(ConfirmPasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
    }

}
