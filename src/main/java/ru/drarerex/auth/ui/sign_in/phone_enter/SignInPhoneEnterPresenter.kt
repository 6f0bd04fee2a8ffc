/*
 * Keeps the digits typed on the phone screen in a StringBuilder capped at 10 characters and
 * submits them to authRepository. Every edit re-renders the field, resets the sending state and
 * enables the action button only at exactly 10 characters. On submit the request result is
 * observed on the main thread and its subscription is added to disposables. Success navigates to
 * the server-chosen next step, while errors split into a modal dialog, an inline message or a
 * generic failure.
 */
package ru.drarerex.auth.ui.sign_in.phone_enter

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.phone_not_exists.SignInPhoneNotExistsFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthPhone
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignInPhoneEnterPresenter(
    private val authRepository: IAuthRepository
) : BaseMvpPresenter<ISignInPhoneEnterFragment>() {

    private var input = StringBuilder()

    fun processInput(letters: String) {
        // An input that would overflow is dropped entirely rather than truncated, e.g. 9 stored
        // plus "12" gives 11 > 10, so nothing is appended.
        if (input.length + letters.length > 10) return
        input.append(letters)
        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(LoadingState.NONE, null)
        viewState.updateActionButton(input.length == 10)
    }

    fun processBackspace() {
        // Backspace on an empty buffer changes nothing but still re-renders the view.
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }
        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(LoadingState.NONE, null)
        viewState.updateActionButton(input.length == 10)
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }

    fun processActionClick() {
        viewState.showPhoneSendingState(LoadingState.LOADING, null)
        authRepository.authorizationPhone("$input")
            .observeOnMainThread()
            .subscribe(
                { onPhoneSendingSuccess(it) },
                { onPhoneSendingError(it) }
            )
            .putIn(disposables)
    }

    private fun onPhoneSendingSuccess(authPhone: AuthPhone) {
        viewState.showPhoneSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignInNavigationAction.OpenSignInByNextScreen(authPhone.nextStep))
    }

    /**
     * A ClientException carrying a modal opens SignInPhoneNotExistsFragment with that modal and
     * the typed number. One without a modal shows its message inline. Any other error passes null
     * text, which the fragment treats as a connection failure. A ClientException whose message is
     * null also ends up on that toast path.
     */
    private fun onPhoneSendingError(error: Throwable) {
        val isClientError = error is ClientException
        if (error is ClientException && error.modal != null) {
            viewState.showPhoneSendingState(LoadingState.NONE, null)
            viewState.showDialog(SignInPhoneNotExistsFragment.newInstance(error.modal, "$input"))
        } else if (isClientError) {
            viewState.showPhoneSendingState(LoadingState.ERROR, error.message)
        } else {
            viewState.showPhoneSendingState(LoadingState.ERROR, null)
        }
    }

    fun processBackPress() {
        viewState.makeNavigationAction(SignInNavigationAction.PerformBack)
    }

    fun clearInput() {
        // Replaced instead of showing new text, so the caller must clear the displayed field
        // itself.
        input = StringBuilder()
        viewState.updateActionButton(input.length == 10)
    }


}
