/*
 * Drives the password step: on first view attach it loads the screen's title metadata, then
 * collects typed characters into a buffer of at most four. Once the buffer is full it sends the
 * password and, on success, pushes the confirm-password screen. Both requests are observed on the
 * main thread and added to disposables. Errors that are ClientException pass their message to the
 * view; any other failure passes null, which the view treats as a connection error.
 */
package ru.drarerex.auth.ui.sign_up.password_enter

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.confirm_password_enter.SignUpConfirmPasswordEnterFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpPasswordEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignUpPasswordEnterFragment>() {

    /**
     * Survives view recreation because the presenter does, so typed characters are kept across
     * rotation.
     */
    private val input = StringBuilder()

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        authRepository.getRegistrationPasswordMetadata()
            .observeOnMainThread()
            .subscribe({
                onMetadataLoadingSuccess(it)
            }, {
                onMetadataLoadingError(it)
            })
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationPasswordMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        viewState.showMetadata(metadata)
    }

    private fun onMetadataLoadingError(error: Throwable) {
        // Only client errors carry a message meant for the user; anything else is reported without
        // text.
        val message = if (error is ClientException) {
            error.message
        } else {
            null
        }

        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processInput(input: String) {
        // A chunk that would overflow is dropped whole: with three characters stored, "12" is
        // ignored rather than truncated to "1".
        if (this.input.length + input.length > 4) {
            return
        }

        this.input.append(input)
        viewState.showInput(this.input.toString())
        // Any new keystroke hides an earlier sending error.
        viewState.showPasswordSendingState(LoadingState.NONE, null)

        // Fires only on the keystroke that makes the length exactly four, since longer input is
        // rejected above.
        if (this.input.length == 4) {
            sendPassword(this.input.toString())
        }
    }

    fun processBackspace() {
        // On an empty buffer nothing is deleted, but the view is still refreshed below.
        if (this.input.isNotEmpty()) {
            this.input.deleteCharAt(this.input.lastIndex)
        }

        viewState.showInput(this.input.toString())
        viewState.showPasswordSendingState(LoadingState.NONE, null)
    }

    private fun sendPassword(password: String) {
        viewState.showPasswordSendingState(LoadingState.LOADING, null)

        authRepository.registrationPassword(password)
            .observeOnMainThread()
            .subscribe({
                onPasswordSendingSuccess(it)
            }, {
                onPasswordSendingError(it)
            })
            .putIn(disposables)
    }

    private fun onPasswordSendingSuccess(result: BaseResponse) {
        // Clears the loading indicator before leaving, so the state is correct if the user
        // navigates back.
        viewState.showPasswordSendingState(LoadingState.NONE, null)

        viewState.makeNavigationAction(SignUpNavigationAction.PushFragment(
            SignUpConfirmPasswordEnterFragment.newInstance()))
    }

    private fun onPasswordSendingError(error: Throwable) {
        val message = if (error is ClientException) {
            error.message
        } else {
            null
        }

        // The buffer keeps its four characters, so further input is rejected until backspace frees
        // a position.
        viewState.showPasswordSendingState(LoadingState.ERROR, message)
    }

}
