/*
 * Runs the password-confirmation step of sign-up on an Orbit MVI container: metadata for the title
 * and subtitle loads on creation, digit and backspace actions edit the input, and the fourth digit
 * sends the password. A confirmed password leads to finishing registration with retries, then to
 * either a biometric consent prompt or navigation. The registration response is kept in authFinish
 * so that the later navigation can read its next step. Only ClientException messages reach the UI;
 * other failures show with a null message.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.rx3.await
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.RegistrationInProgressException
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthRegistrationFinish
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences

/**
 * Cap on the number of entered digits and the length at which the password is sent automatically.
 */
private const val INPUT_MAX_LENGTH = 4

class ConfirmPasswordViewModel(
    private val authRepository: IAuthRepository,
    private val biometricManager: IBiometricManager,
    val securePreferences: ISecurePreferences,
    val preferences: IPreferences,
) : ViewModel(), ContainerHost<ConfirmPasswordScreenState, ConfirmPasswordSideEffect> {

    /**
     * Set only after registrationFinish succeeds; openNextScreen passes a null next step while it
     * is unset.
     */
    private var authFinish: AuthRegistrationFinish? = null

    override val container = container<ConfirmPasswordScreenState, ConfirmPasswordSideEffect>(
        initialState = ConfirmPasswordScreenState(
            screenState = ScreenState.None,
        ),
    ) {
        // Runs once when the container is created.
        loadMetadata()
    }

    private fun loadMetadata() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }
            val metadata = authRepository.getRegistrationPasswordConfirmMetadata().await()
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title.orEmpty(),
                    subtitle = metadata.subtitle.orEmpty(),
                )
            }
        } catch (th: Throwable) {
            // Any other throwable still switches to the Error state, but with a null title.
            val errorMessage = if (th is ClientException) th.message else null
            reduce {
                state.copy(screenState = ScreenState.Error(title = errorMessage))
            }
        }
    }

    private fun openNextScreen() = intent {
        // Clears the input so the digits do not stay on screen after navigation.
        reduce {
            state.copy(
                screenState = ScreenState.None,
                input = ""
            )
        }
        postSideEffect(
            ConfirmPasswordSideEffect.OnNavigationAction(
                SignUpNavigationAction.OpenByNextScreen(
                    nextScreenType = authFinish?.nextStep
                )
            )
        )
    }

    private fun processBiometricAgreement(isAgree: Boolean) = intent {
        if (!isAgree) {
            openNextScreen()
            return@intent
        }
        preferences.hasBiometricAgreement = true
        // Saved only on agreement; state.input still holds the digits because openNextScreen
        // clears it afterwards.
        securePreferences.password = state.input
        openNextScreen()
    }

    private fun processOnBackspaceClick() = intent {
        if (state.input.isEmpty()) return@intent
        reduce { state.copy(input = state.input.dropLast(n = 1), inputError = null) }
    }

    private fun processOnDigitClick(digit: String) = intent {
        // Drops a digit that would overflow, e.g. input "1234" plus "5" makes 5 > 4, so nothing
        // changes.
        if (state.input.length + digit.length > INPUT_MAX_LENGTH) return@intent

        reduce { state.copy(input = (state.input + digit), inputError = null) }
        // Reads the state after reduce, so "123" plus "4" reaches 4 and sends the password, while
        // lengths 1 to 3 wait for more digits.
        if (state.input.length != INPUT_MAX_LENGTH) return@intent

        sendPassword()
    }

    /**
     * Reloads only the metadata and sends no password.
     */
    private fun processRetryClick() {
        loadMetadata()
    }

    // Retries while the registration is still in progress or the request timed out
    private fun retryDelay(th: Throwable): Flowable<Long> = when (th) {
        is RegistrationInProgressException -> Flowable.timer(7, TimeUnit.SECONDS)
        is SocketTimeoutException -> Flowable.timer(0, TimeUnit.MILLISECONDS)
        else -> Flowable.error(th)
    }

    private fun registrationFinish() = intent {
        try {
            // retryWhen resubscribes each time retryDelay's timer emits: 7 seconds after
            // RegistrationInProgressException, at once after SocketTimeoutException, and any other
            // error goes to the catch block.
            val response = authRepository.registrationFinish()
                .retryWhen { errors ->
                    errors.flatMap { th -> retryDelay(th) }
                }
                .await()

            reduce {
                state.copy(screenState = ScreenState.None)
            }

            authFinish = response

            // Without biometrics the consent prompt is skipped.
            if (!biometricManager.isBiometricAuthIsAvailable()) {
                openNextScreen()
                return@intent
            }

            // The view answers with OnBiometricAgreement, which leads to
            // processBiometricAgreement.
            postSideEffect(ConfirmPasswordSideEffect.ShowBiometricAgreement)
        } catch (th: Throwable) {
            // Clears the input so the user can enter the password again.
            reduce {
                state.copy(screenState = ScreenState.None, input = "")
            }
            // Turns back navigation on again after sendPassword turned it off.
            postSideEffect(
                ConfirmPasswordSideEffect.BackButtonAvailability(isAvailable = true)
            )

            val errorMessage = if (th is ClientException) th.message else null
            postSideEffect(ConfirmPasswordSideEffect.ShowError(error = errorMessage))
        }
    }

    private fun sendPassword() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading(isTransparent = true))
            }
            // Sends the full four-digit input.
            authRepository.registrationPasswordConfirm(password = state.input).await()
            // Back navigation stays off while registration is finishing.
            postSideEffect(ConfirmPasswordSideEffect.BackButtonAvailability(isAvailable = false))
            // Starts a separate intent, so its failures are handled in registrationFinish and not
            // by this catch.
            registrationFinish()
        } catch (th: Throwable) {
            val errorMessage = if (th is ClientException) th.message else null
            // A rejected password shows its message as an input error, while a failed registration
            // finish posts ShowError instead.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    input = "",
                    inputError = errorMessage,
                )
            }
        }
    }

    /**
     * Single entry point for view actions, each sent to its handler.
     */
    fun process(action: ConfirmPasswordViewAction) {
        when (action) {
            is ConfirmPasswordViewAction.OnRetryClick -> processRetryClick()
            is ConfirmPasswordViewAction.OnDigitClick -> processOnDigitClick(digit = action.digit)
            is ConfirmPasswordViewAction.OnBackspaceClick -> processOnBackspaceClick()
            is ConfirmPasswordViewAction.OnBiometricAgreement -> processBiometricAgreement(
                isAgree = action.isAgree
            )
        }
    }
}
