/*
 * Presenter for the Troika number step. It loads title and subtitle metadata on first attach and
 * keeps the typed digits in a buffer of at most 10 characters. It submits the number to the
 * repository as soon as the buffer reaches exactly 10. The next step comes from the submission
 * response, or from the metadata's skip step on skip. Every request is observed on the main thread
 * and added to disposables.
 */
package ru.drarerex.auth.ui.sign_up.troika_number

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationTroika
import ru.drarerex.core.model.network.AuthRegistrationTroikaMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpTroikaNumberPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignUpTroikaNumberFragment>() {

    /**
     * Stays null until metadata loads, so a skip before that navigates with a null step.
     */
    private var metadata: AuthRegistrationTroikaMetadata? = null
    private val input = StringBuilder()

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processSkipClick() {
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(metadata?.skipStep))
    }

    fun processInput(number: String) {
        // An input that would overflow is rejected whole, not trimmed. For example, with 9 digits
        // typed, "12" is ignored.
        if (input.length + number.length > 10) return
        input.append(number)

        viewState.showInput(input.toString())
        // Each keystroke clears any previous sending error.
        viewState.showTroikaNumberSendingState(LoadingState.NONE, null)
        // Submission happens only when the length becomes exactly 10. After a failure, the user
        // must backspace and retype to send again.
        if (input.length == 10) {
            viewState.showTroikaNumberSendingState(LoadingState.LOADING, null)
            authRepository
                .registrationTroika(input.toString())
                .observeOnMainThread()
                .subscribe(::onTroikaNumberSendingSuccess, ::onTroikaNumberSendingError)
                .putIn(disposables)
        }
    }

    fun processBackspace() {
        // Backspace on an empty buffer changes nothing but still refreshes the view and clears the
        // error.
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }
        viewState.showInput(input.toString())
        viewState.showTroikaNumberSendingState(LoadingState.NONE, null)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository
            .getRegistrationTroikaMetadata()
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationTroikaMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        this.metadata = metadata
        viewState.showMetadata(metadata)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException message reaches the user; any other failure passes null error
        // text.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

    private fun onTroikaNumberSendingSuccess(troika: AuthRegistrationTroika) {
        viewState.showTroikaNumberSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(troika.nextStep))
    }

    private fun onTroikaNumberSendingError(throwable: Throwable) {
        // A null message here makes the fragment show a connection toast instead of the inline
        // error.
        viewState.showTroikaNumberSendingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

}
