/*
 * Runs a four-digit sign-in code screen: the user types digits or unlocks with biometrics, the
 * code goes to the auth repository, and the result decides whether to navigate on, ask for
 * biometric agreement or show an error. State lives in an Orbit container of PasswordScreenState,
 * and one-off events leave as PasswordSideEffect. The UI passes every PasswordViewAction through
 * process. A successful send keeps the code in secure preferences once biometric agreement is
 * given, so a later biometric unlock can send it again.
 */
package ru.drarerex.auth.ui.sign_in.password

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthPassword
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences

internal class PasswordViewModel(
    private val biometricManager: IBiometricManager,
    private val securePreferences: ISecurePreferences,
    private val authRepository: IAuthRepository,
    private val preferences: IPreferences,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<PasswordScreenState, PasswordSideEffect> {
    /**
     * The start block fills the signed-in and biometric flags, may ask for a biometric prompt at
     * once, and starts the metadata load.
     */
    override val container = container<PasswordScreenState, PasswordSideEffect>(PasswordScreenState(ScreenState.None)) {
        intent {
            reduce {
                state.copy(
                    isSignedIn = preferences.isAuthenticated,
                    isBiometricAuthAvailable = biometricManager.isBiometricAuthIsAvailable(),
                )
            }
        }

        // The prompt is only worth showing with a saved code, because
        // processBiometricAuthSucceeded stops early without one.
        if (biometricManager.isBiometricAuthIsAvailable() && securePreferences.password != null) {
            intent {
                postSideEffect(PasswordSideEffect.OnBiometricAuthAction)
            }
        }

        loadMetadata()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "sign_in_password")
    }

    /**
     * Each handler starts its own intent, so process returns at once and the work runs inside the
     * container.
     */
    fun process(action: PasswordViewAction) {
        when (action) {
            is PasswordViewAction.OnBackspaceClick -> processOnBackspaceClick()
            is PasswordViewAction.OnBiometricAgreementResult -> processBiometricAgreementResult(action.accepted, action.isFinishing)
            is PasswordViewAction.OnBiometricAuthSucceeded -> processBiometricAuthSucceeded()
            is PasswordViewAction.OnDigitClick -> processOnDigitClick(action.digit)
            is PasswordViewAction.OnFingerPrintClick -> processOnFingerPrintClick()
            is PasswordViewAction.OnForgotPasswordClick -> processForgotPasswordClick()
            is PasswordViewAction.OnLogoutClick -> processLogoutClick()
            is PasswordViewAction.OnRetryClick -> processRetryClick()
            is PasswordViewAction.OnTechSupportClick -> processTechSupportClick()
        }
    }

    private fun loadMetadata() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            // await suspends the intent until the Rx source emits; any failure, including from the
            // repository, falls to the catch below.
            val metadata = authRepository.getAuthorizationPasswordMetadata().await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title.orEmpty(),
                    forgotPassword = metadata.forgotPassword,
                )
            }
        } catch (t: Throwable) {
            // Only a ClientException supplies a message; any other error sets a null title.
            val errorMessage = if (t is ClientException) t.message else null
            reduce {
                state.copy(screenState = ScreenState.Error(title = errorMessage))
            }
        }
    }

    private fun processOnDigitClick(digit: String) = intent {
        // This caps input at four characters: with "123", the digit "4" passes (3 + 1 = 4), while
        // with "1234" any further digit is ignored.
        if (state.input.length + digit.length > 4) {
            return@intent
        }

        reduce {
            state.copy(input = state.input + digit, inputError = null)
        }

        // state is read after reduce, so it already holds the new digit; the fourth digit sends
        // the code automatically as a typed code.
        if (state.input.length == 4) {
            sendPassword(fromBiometric = false)
        }
    }

    private fun processOnBackspaceClick() = intent {
        if (state.input.isEmpty()) {
            return@intent
        }

        reduce {
            state.copy(input = state.input.dropLast(1), inputError = null)
        }
    }

    private fun processOnFingerPrintClick() = intent {
        if (biometricManager.isBiometricAuthIsAvailable() && securePreferences.password != null) {
            postSideEffect(PasswordSideEffect.OnBiometricAuthAction)
        } else {
            // Without a saved code, a fingerprint tap asks for agreement instead. Once the user
            // accepts, the code is stored at the next successful sign-in.
            postSideEffect(PasswordSideEffect.OnBiometricAgreementAction(isFinishing = false))
        }
    }

    private fun processBiometricAuthSucceeded() = intent {
        // If the stored code is missing or not exactly four characters, the intent ends quietly
        // and the screen stays as it is.
        val password = securePreferences.password ?: return@intent

        if (password.length != 4) {
            return@intent
        }

        reduce {
            // Putting the saved code into input lets sendPassword read state.input exactly as for
            // a typed code.
            state.copy(screenState = ScreenState.None, input = password, inputError = null)
        }

        sendPassword(fromBiometric = true)
    }

    /**
     * Retry only reloads the metadata; it does not send the code again.
     */
    private fun processRetryClick() {
        loadMetadata()
    }

    private fun processLogoutClick() = intent {
        postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.SignOut))
    }

    private fun processForgotPasswordClick() = intent {
        postSideEffect(
            PasswordSideEffect.OnNavigationAction(
                SignInNavigationAction.OpenRecoveryByNextScreen(state.forgotPassword?.nextStep)
            )
        )
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenCallCenter))
    }

    private fun processBiometricAgreementResult(accepted: Boolean, isFinishing: Boolean) = intent {
        // The answer is stored even when declined, so sendPassword later sees true or false and
        // does not ask again.
        preferences.hasBiometricAgreement = accepted

        // isFinishing is true when the dialog follows a successful sign-in, so input still holds
        // the accepted code; after a fingerprint tap nothing is stored and no navigation happens.
        if (accepted && isFinishing) {
            securePreferences.password = state.input
        }

        if (isFinishing) {
            postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
        }
    }

    private fun sendPassword(fromBiometric: Boolean) = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            authRepository.authorizationPassword(state.input, fromBiometric).await()

            reduce {
                state.copy(screenState = ScreenState.None)
            }

            // hasBiometricAgreement has three states. When true, the code is saved and main opens.
            // When false, main opens. When null and biometrics are available, agreement is asked
            // with isFinishing true. When null without biometrics, main opens.
            if (preferences.hasBiometricAgreement == true) {
                securePreferences.password = state.input
                postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
            } else if (preferences.hasBiometricAgreement == false) {
                postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
            } else if (preferences.hasBiometricAgreement == null && biometricManager.isBiometricAuthIsAvailable()) {
                postSideEffect(PasswordSideEffect.OnBiometricAgreementAction(isFinishing = true))
            } else {
                postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenMain))
            }
        } catch (t: Throwable) {
            onPasswordSendingError(t)
        }
    }

    private fun onPasswordSendingError(throwable: Throwable) = intent {
        val errorMessage = if (throwable is ClientException) throwable.message else null
        // A ClientException may carry an AuthPassword body; a nextStep in it sends the user to
        // another sign-in screen.
        val authPassword = (throwable as? ClientException)?.getResponse<AuthPassword>()
        val nextStep = authPassword?.nextStep

        nextStep?.let {
            postSideEffect(PasswordSideEffect.OnNavigationAction(SignInNavigationAction.OpenSignInByNextScreen(it)))
        }

        // Input is cleared on every failure, so the user types all four digits again; inputError
        // holds the ClientException message or null.
        reduce {
            state.copy(screenState = ScreenState.None, input = "", inputError = errorMessage)
        }
    }
}
