/*
 * Drives a four-digit password sign-in screen. Digits typed by the user or restored through
 * biometrics go into one shared buffer, and the password is sent as soon as four are present. On
 * first attach it shows the sign-in status and biometric availability, then loads metadata whose
 * forgot-password next step later drives recovery navigation. After a successful sign-in it
 * branches on the biometric agreement flag and on whether a password is already kept in secure
 * preferences. Every subscription is added to disposables, and results are observed on the main
 * thread before viewState is touched.
 */
package ru.drarerex.auth.ui.sign_in.password_enter

import io.reactivex.Completable
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthPassword
import ru.drarerex.core.model.network.AuthPasswordMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnComputation
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignInPasswordEnterPresenter(
    private val authRepository: IAuthRepository,
    private val biometricManager: IBiometricManager,
    private val analyticsManager: IAnalyticsManager,
    private val securePreferences: ISecurePreferences,
    private val preferences: IPreferences
) : BaseMvpPresenter<ISignInPasswordEnterFragment>() {

    /**
     * Stays null until metadata loads successfully, so a recovery click before then passes a null
     * next step.
     */
    private var metadata: AuthPasswordMetadata? = null

    /**
     * Shared by typing, backspace and biometric fill, and read again by savePassword after a
     * successful send.
     */
    private val input = StringBuilder()

    fun log() {
        analyticsManager.logEvent("open", "screen", "sign_in_password")
    }

    override fun onFirstViewAttach() {
        viewState.showSignInStatus(preferences.isAuthenticated)
        val isBiometricAvailable = biometricManager.isBiometricAuthIsAvailable()
        viewState.showFingerPrintAvailability(isBiometricAvailable)
        // The biometric prompt opens on its own only when the hardware is available and a password
        // was saved earlier.
        if (isBiometricAvailable && securePreferences.password != null) {
            viewState.showBiometricAuth()
        }
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository.getAuthorizationPasswordMetadata()
            .observeOnMainThread()
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other error is shown with a null
        // message.
        val message = if (throwable is ClientException) throwable.message else null
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthPasswordMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        this.metadata = metadata
        viewState.showMetadata(metadata)
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processFingerPrintClick() {
        if (biometricManager.isBiometricAuthIsAvailable() && securePreferences.password != null) {
            viewState.showBiometricAuth()
        } else {
            viewState.showBiometricAgreement(false)
        }
    }

    /**
     * Chunks that would overflow are dropped whole, not truncated: with "123" buffered, "4" fills
     * the buffer and triggers the send, while "45" would make five and is ignored. Each accepted
     * chunk resets the sending state to NONE, which clears a previous error.
     */
    fun processInput(input: String) {
        // Максимальная длина пароля
        if (this.input.length + input.length > 4) {
            return
        }

        this.input.append(input)
        viewState.showInput(this.input.toString())
        viewState.showPasswordSendingState(LoadingState.NONE, null)

        if (this.input.length == 4) {
            sendPassword(this.input.toString(), false)
        }
    }

    fun processBackspace() {
        // On an empty buffer nothing is deleted, but the view is still refreshed and the error
        // state cleared.
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }
        viewState.showInput(input.toString())
        viewState.showPasswordSendingState(LoadingState.NONE, null)
    }

    fun processRecoveryClick() {
        val nextStep = metadata?.forgotPassword?.nextStep
        viewState.makeNavigationAction(SignInNavigationAction.OpenRecoveryByNextScreen(nextStep))
    }

    fun processBiometricAuthSucceeded() {
        // A stored password of any length other than four makes this return with no change to the
        // view.
        val password = securePreferences.password?.takeIf { it.length == 4 } ?: return

        // Replaces whatever was typed so far with the stored password.
        input.clear()
        input.append(password)
        viewState.showInput(input.toString())
        viewState.showPasswordSendingState(LoadingState.NONE, null)
        sendPassword(input.toString(), true)
    }

    /**
     * The flag is true when the dialog was raised after a successful sign-in and false when it
     * came from the fingerprint button, so only the first case saves the buffer and then
     * navigates.
     */
    fun processBiometricAgreementAccept(needSavePassword: Boolean) {
        preferences.hasBiometricAgreement = true
        if (needSavePassword) {
            savePassword()
        }
    }

    private fun savePassword() {
        val password = input.toString()
        // The write runs on the computation thread, and navigation to the main screen follows on
        // success and on failure alike.
        Completable.fromAction {
            // This stores a copy of the input buffer taken before the save starts. Nothing clears it
            // after sending, so it still holds the password that was just accepted.
            securePreferences.password = password
        }
            .subscribeOnComputation()
            .observeOnMainThread()
            .subscribe({ openNextScreen() }, { openNextScreen() })
            .putIn(disposables)
    }

    /**
     * When the dialog came from the fingerprint button, declining only records the choice and
     * keeps the user on this screen.
     */
    fun processBiometricAgreementDecline(needOpenNextScreen: Boolean) {
        preferences.hasBiometricAgreement = false
        if (needOpenNextScreen) {
            openNextScreen()
        }
    }

    private fun sendPassword(password: String, inputFromBiometric: Boolean) {
        viewState.showPasswordSendingState(LoadingState.LOADING, null)
        authRepository.authorizationPassword(password, inputFromBiometric)
            .observeOnMainThread()
            .subscribe(this::onPasswordSendingSuccess, this::onPasswordSendingError)
            .putIn(disposables)
    }

    private fun onPasswordSendingError(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        if (throwable is ClientException) {
            // A server error that carries a next step navigates there, and the error state is
            // still shown afterwards.
            if (throwable.getResponse<AuthPassword>()?.nextStep != null) {
                val nextScreen = throwable.getResponse<AuthPassword>()?.nextStep
                viewState.makeNavigationAction(SignInNavigationAction.OpenSignInByNextScreen(nextScreen))
            }
        }
        viewState.showPasswordSendingState(LoadingState.ERROR, message)
    }

    private fun onPasswordSendingSuccess(response: AuthPassword) {
        // Agreement true with a saved password goes to main, true without one saves first, false
        // goes to main, and null (never asked) shows the agreement dialog when biometrics are
        // available, otherwise goes to main.
        if (preferences.hasBiometricAgreement == true && securePreferences.password != null) {
            openNextScreen()
        } else if (preferences.hasBiometricAgreement == true && securePreferences.password == null) {
            savePassword()
        } else if (preferences.hasBiometricAgreement == false) {
            openNextScreen()
        } else if (preferences.hasBiometricAgreement == null) {
            if (biometricManager.isBiometricAuthIsAvailable()) {
                viewState.showBiometricAgreement(true)
            } else {
                openNextScreen()
            }
        }
    }

    private fun openNextScreen() {
        // Resets the sending state so the loading indicator is cleared before leaving the screen.
        viewState.showPasswordSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignInNavigationAction.OpenMain)
    }

    fun processSignOutClick() {
        viewState.makeNavigationAction(SignInNavigationAction.SignOut)
    }
}
