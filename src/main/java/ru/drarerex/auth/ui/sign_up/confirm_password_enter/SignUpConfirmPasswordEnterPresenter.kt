/*
 * Drives the sign-up step where the user re-enters a four-digit code. On first attach it loads
 * screen metadata. Digits are collected in a StringBuilder and sent for confirmation once four are
 * present. A successful confirmation starts the registration-finish request, which is retried on
 * in-progress or timeout errors. The finish result is stored, and then either a biometric dialog
 * is shown or the screen navigates on. Every subscription is added to disposables, and its results
 * are handled on the main thread.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password_enter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.RegistrationInProgressException
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationFinish
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnComputation
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpConfirmPasswordEnterPresenter(
    private val authRepository: IAuthRepository,
    private val biometricManager: IBiometricManager,
    private val securePreferences: ISecurePreferences,
    private val preferences: IPreferences,
) : BaseMvpPresenter<ISignUpConfirmPasswordEnterFragment>() {

    /**
     * Holds at most four entered digits. openNextScreen replaces it with a fresh builder, so any
     * code that needs the digits must read them before navigating.
     */
    private var input = StringBuilder()
    /**
     * Set only when registration finish succeeds. If openNextScreen runs before that, it passes a
     * null nextStep.
     */
    private var authFinish: AuthRegistrationFinish? = null

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        authRepository.getRegistrationPasswordConfirmMetadata()
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingError(e: Throwable) {
        // Only a ClientException contributes its message. Any other error shows the error state
        // with a null message.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (e as? ClientException)?.message)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationPasswordConfirmMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        viewState.showMetadata(metadata)
    }

    private fun sendPasswordConfirm(password: String) {
        viewState.showPasswordConfirmSendingState(LoadingState.LOADING, null)

        authRepository.registrationPasswordConfirm(password)
            .observeOnMainThread()
            .subscribe(
                { onPasswordConfirmSendingSuccess(it) },
                { onPasswordConfirmSendingError(it) }
            )
            .putIn(disposables)
    }

    private fun onPasswordConfirmSendingError(e: Throwable) {
        viewState.showPasswordConfirmSendingState(
            LoadingState.ERROR,
            (e as? ClientException)?.message
        )
    }

    private fun onPasswordConfirmSendingSuccess(response: BaseResponse) {
        viewState.showBackAvailability(false)
        viewState.showActionLoadingState(LoadingState.LOADING, null)
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)

        authRepository.registrationFinish()
            // Retry while the registration is still in progress or the request timed out
            .retryWhen { flow ->
                flow.flatMap {
                    // Each failure is mapped to a wait before resubscribing.
                    // RegistrationInProgressException waits 7 seconds, and SocketTimeoutException
                    // retries at once. Any other error is re-emitted, which ends the chain and
                    // reaches onFinishError.
                    when (it) {
                        is RegistrationInProgressException -> Flowable.timer(7, TimeUnit.SECONDS)

                        is SocketTimeoutException -> Flowable.timer(
                            0,
                            TimeUnit.MILLISECONDS
                        )

                        else -> Flowable.error(it)
                    }
                }
            }
            .observeOnMainThread()
            .subscribe(
                { onRegistrationFinish(it) },
                { onFinishError(it) }
            )
            .putIn(disposables)
    }

    private fun onRegistrationFinish(authFinish: AuthRegistrationFinish) {
        viewState.showBackAvailability(false)
        viewState.showActionLoadingState(LoadingState.NONE, null)

        this.authFinish = authFinish

        // With biometrics available, navigation is left to a later call. Otherwise it happens
        // immediately.
        if (biometricManager.isBiometricAuthIsAvailable()) {
            viewState.showUseBiometricDialog()
        } else {
            openNextScreen()
        }
    }

    private fun onFinishError(e: Throwable) {
        // Back navigation is allowed again, so the user can leave after a failed finish.
        viewState.showBackAvailability(true)
        viewState.showActionLoadingState(LoadingState.ERROR, (e as? ClientException)?.message)
    }

    fun processBackspace() {
        // An empty builder is left alone, so extra backspaces only refresh the view and clear the
        // sending state.
        if (input.isNotEmpty()) input.deleteCharAt(input.lastIndex)
        viewState.showInput(input.toString())
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
    }

    fun processInput(digits: String) {
        // A chunk that would push the length past four is dropped whole, not partly appended. For
        // example, length 3 plus "12" gives 5, so nothing is added.
        if (input.length + digits.length > 4) return
        input.append(digits)
        viewState.showInput(input.toString())
        viewState.showPasswordConfirmSendingState(LoadingState.NONE, null)
        // The request fires when the length reaches exactly four. Further input is rejected until
        // a backspace, and re-reaching four sends the code again.
        if (input.length == 4) sendPasswordConfirm(input.toString())
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun savePassword() {
        // The agreement flag is set before the write, whether or not the write succeeds.
        preferences.hasBiometricAgreement = true

        viewState.showActionLoadingState(LoadingState.LOADING, null)

        // Save success and save failure both navigate on, so a storage error never blocks sign-up.
        // The 4-digit code is copied from input here, before openNextScreen resets it.
        val password = input.toString()
        // The write runs on the computation scheduler, and navigation is observed back on the main
        // thread.
        Completable.fromAction {
            securePreferences.password = password
        }.subscribeOnComputation()
            .observeOnMainThread()
            .subscribe({ openNextScreen() }, { openNextScreen() })
            .putIn(disposables)
    }

    fun openNextScreen() {
        viewState.showActionLoadingState(LoadingState.NONE, null)
        // Resetting the buffer together with clearCode keeps the stored digits and the shown code
        // empty in step.
        input = StringBuilder()
        viewState.clearCode()
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(authFinish?.nextStep))
    }
}
