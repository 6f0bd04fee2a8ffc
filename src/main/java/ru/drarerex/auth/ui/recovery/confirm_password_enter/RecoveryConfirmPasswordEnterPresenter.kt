/*
 * Drives the recovery step where the user confirms a new four-digit code. Digits accumulate in
 * input; once four are entered and they equal newPassword, the stored password is cleared on a
 * background thread and the reset request is sent. On success the code is stored if biometrics
 * were already agreed to, and a success dialog follows. Dismissing it either asks for biometric
 * consent or clears the input and opens the main screen. Every subscription is registered in
 * disposables.
 */
package ru.drarerex.auth.ui.recovery.confirm_password_enter

import io.reactivex.rxjava3.core.Completable

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRecoveryPassword
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnComputation
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RecoveryConfirmPasswordEnterPresenter(
    private val authRepository: IAuthRepository,
    private val biometricManager: IBiometricManager,
    private val securePreferences: ISecurePreferences,
    private val preferences: IPreferences,
) : BaseMvpPresenter<IRecoveryConfirmPasswordEnterFragment>() {

    /**
     * Set by the fragment from its argument before input starts; since input is compared only at
     * four characters, a value of any other length never matches.
     */
    var newPassword = ""

    /**
     * Replaced with a fresh builder in openNextScreen; while it holds four digits, processInput
     * ignores further keys until a backspace.
     */
    private var input = StringBuilder()

    private fun sendPasswordConfirm(inputPassword: String) {
        viewState.showPasswordConfirmSendingState(LoadingState.LOADING, null)

        // The reset is sent whether clearing the stored password succeeds or fails, so a storage
        // error never blocks the request.
        Completable.fromAction { securePreferences.password = null }
            .subscribeOnComputation()
            .observeOnMainThread()
            .subscribe(
                {
                    resetPassword(inputPassword)
                },
                {
                    resetPassword(inputPassword)
                }
            )
            .putIn(disposables)
    }

    private fun resetPassword(inputPassword: String) {
        // No subscribeOn here, so the work runs on whatever scheduler the repository call uses;
        // results are handled on the main thread.
        authRepository.passwordResetPassword(inputPassword)
            .observeOnMainThread()
            .subscribe(::onPasswordConfirmSendingSuccess, ::onPasswordConfirmSendingError)
            .putIn(disposables)
    }

    private fun onPasswordConfirmSendingSuccess(authRecoveryPassword: AuthRecoveryPassword) {
        if (preferences.hasBiometricAgreement == true) {
            // The code is read into a local before the background write uses it; the success
            // dialog follows whether that write succeeds or fails.
            val password = input.toString()
            Completable.fromAction { securePreferences.password = password }
                .subscribeOnComputation()
                .observeOnMainThread()
                .subscribe(
                    {
                        showSuccessDialog()
                    },
                    {
                        showSuccessDialog()
                    }
                )
                .putIn(disposables)
        } else {
            showSuccessDialog()
        }
    }

    private fun showSuccessDialog() {
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
        viewState.showSuccessDialog()
    }

    fun processBackspace() {
        // Backspace on an empty code changes nothing, but the view is still refreshed and its
        // error state reset.
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }

        viewState.showInput(input.toString())
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
    }

    fun processInput(char: String) {
        // Rejects a key that would push the code past four characters: with "123" entered, "4" is
        // accepted and "45" is not.
        if (input.length + char.length > 4) return
        input.append(char)

        viewState.showInput(input.toString())
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
        // Any earlier mismatch message is hidden on every accepted key.
        viewState.showInputCorrectness(false)

        // With newPassword "1234", input "1234" sends the request and passes false, keeping the
        // error hidden; input "1243" sends nothing and passes true, showing the mismatch.
        if (input.length == 4) {
            if (newPassword == input.toString()) {
                sendPasswordConfirm(input.toString())
            }

            val correctness = newPassword == input.toString()
            viewState.showInputCorrectness(!correctness)
        }
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }

    fun processSuccessDialogClick() {
        // The biometric question is asked only when no password is stored, the device supports
        // biometrics, and the user has never answered (agreement is null, not false).
        val needToLogin = (securePreferences.password == null
                && biometricManager.isBiometricAuthIsAvailable()
                && preferences.hasBiometricAgreement == null)

        if (needToLogin) {
            viewState.showUseBiometricDialog()
        } else {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
        // Input is reset before navigating so a return to this screen starts from an empty code.
        input = StringBuilder()
        viewState.clearCode()
        viewState.makeNavigationAction(SignInNavigationAction.OpenMain)
    }

    fun saveBiometricAgreementAndSkipScreen(hasBiometricAgreement: Boolean) {
        // Persisting the answer makes agreement non-null, so processSuccessDialogClick will not
        // ask again.
        preferences.hasBiometricAgreement = hasBiometricAgreement

        if (hasBiometricAgreement) {
            savePassword()
        } else {
            openNextScreen()
        }
    }

    private fun savePassword() {
        viewState.showPasswordConfirmSendingState(LoadingState.LOADING, null)
        preferences.hasBiometricAgreement = true

        val password = input.toString()
        // Navigation waits for the write to finish, whether or not it succeeds; the loading state
        // set above stays visible until then.
        Completable.fromAction { securePreferences.password = password }
            .subscribeOnComputation()
            .observeOnMainThread()
            .subscribe(
                {
                    openNextScreen()
                },
                {
                    openNextScreen()
                }
            )
            .putIn(disposables)
    }

    private fun onPasswordConfirmSendingError(throwable: Throwable) {
        // Only a ClientException message reaches the user; any other failure passes null, which
        // the view shows as a connection toast.
        val errorMessage = if (throwable is ClientException) throwable.message else null

        viewState.showPasswordConfirmSendingState(LoadingState.ERROR, errorMessage)
    }
}
