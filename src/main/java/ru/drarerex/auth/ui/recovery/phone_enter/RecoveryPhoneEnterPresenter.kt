/*
 * Collects a phone number of at most ten characters for password recovery and sends it to the auth
 * repository when the action is pressed. On first attach, the buffer is filled from the phone
 * stored in secure preferences. Every accepted edit refreshes the shown text, clears the sending
 * state to NONE and enables the action button only at exactly ten characters. A successful send
 * pushes the code-entry screen. A failed send shows either a dialog, an error message or an error
 * with no text.
 */
package ru.drarerex.auth.ui.recovery.phone_enter

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.code_enter.RecoveryCodeEnterFragment
import ru.drarerex.auth.ui.sign_in.phone_not_exists.SignInPhoneNotExistsFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RecoveryPhoneEnterPresenter(
    private val securePreferences: ISecurePreferences,
    private val authRepository: IAuthRepository
) : BaseMvpPresenter<IRecoveryPhoneEnterFragment>() {

    /**
     * The digits typed so far. processInput keeps its length at ten or below.
     */
    private var input: StringBuilder =
        StringBuilder()

    private fun onPhoneSendingError(e: Throwable) {
        // A ClientException that carries a modal clears the loading state and opens a dialog built
        // from that modal and the current input. Any other ClientException shows its message as an
        // error. Every other failure shows an error with no text.
        if (e is ClientException && e.modal != null) {
            viewState.showPhoneSendingState(
                LoadingState.NONE,
                null
            )

            viewState.showDialog(
                SignInPhoneNotExistsFragment.newInstance(
                    e.modal,
                    input.toString()
                )
            )
        } else if (e is ClientException) {
            viewState.showPhoneSendingState(
                LoadingState.ERROR,
                e.message
            )
        } else {
            viewState.showPhoneSendingState(
                LoadingState.ERROR,
                null
            )
        }
    }

    private fun onPhoneSendingSuccess(response: BaseResponse) {
        viewState.showPhoneSendingState(
            LoadingState.NONE,
            null
        )

        viewState.makeNavigationAction(
            SignInNavigationAction.PushFragment(
                RecoveryCodeEnterFragment.newInstance()
            )
        )
    }

    override fun onFirstViewAttach() {
        // With no stored phone this passes an empty string, so nothing is appended but the view is
        // still refreshed. A stored value longer than ten characters is rejected whole, which
        // leaves the buffer empty.
        val phone = securePreferences.phone.orEmpty()

        processInput(phone)
    }

    fun processActionClick() {
        viewState.showPhoneSendingState(
            LoadingState.LOADING,
            null
        )

        // Sends the buffer as it is when the button is pressed. The subscription is added to
        // disposables.
        authRepository.passwordResetPhone(input.toString())
            .observeOnMainThread()
            .subscribe(
                this::onPhoneSendingSuccess,
                this::onPhoneSendingError
            )
            .putIn(disposables)
    }

    fun processBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }

        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(
            LoadingState.NONE,
            null
        )
        // After a deletion the length is below ten whenever it was ten before, so the button turns
        // off.
        viewState.updateActionButton(input.length == 10)
    }

    fun processInput(newInput: String) {
        // A chunk that would overflow is dropped whole, and the view is not updated. For example,
        // with 8 digits held, "123" gives 11 and is ignored, while "12" is appended and reaches
        // 10.
        if (input.length + newInput.length > 10) return

        input.append(newInput)

        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(
            LoadingState.NONE,
            null
        )
        viewState.updateActionButton(input.length == 10)
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }
}
