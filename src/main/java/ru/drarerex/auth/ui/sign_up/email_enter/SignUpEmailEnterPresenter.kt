/*
 * Runs the email step of sign-up: it loads the screen's title and subtitle, tracks the typed email
 * and submits it for registration. On first attach it requests metadata, and retry taps repeat
 * that request. Both requests run as Rx subscriptions observed on the main thread and added to the
 * inherited disposables. Only a ClientException message reaches the view as a hint, so other
 * failures arrive as ERROR with a null message.
 */
package ru.drarerex.auth.ui.sign_up.email_enter

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationEmail
import ru.drarerex.core.model.network.AuthRegistrationEmailMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpEmailEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignUpEmailEnterFragment>() {

    /**
     * Stays null until metadata loads, so a skip before then navigates with a null skipStep.
     */
    private var metadata: AuthRegistrationEmailMetadata? = null
    /**
     * Last text reported by the view, and the exact value that a button click submits.
     */
    private var input: String = ""

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        authRepository.getRegistrationEmailMetadata()
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationEmailMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        this.metadata = metadata
        viewState.showMetadata(metadata)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        val hint = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, hint)
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processSkipClick() {
        // Uses the loaded metadata's skipStep as the next screen, or null if no metadata has
        // arrived yet.
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(metadata?.skipStep))
    }

    fun processActionButtonClick() {
        val registrationEmail = input

        viewState.showEmailSendingState(LoadingState.LOADING, null)
        authRepository.registrationEmail(registrationEmail)
            .observeOnMainThread()
            .subscribe(::onEmailSendingSuccess, ::onEmailSendingError)
            .putIn(disposables)
    }

    private fun onEmailSendingError(throwable: Throwable) {
        val hint = (throwable as? ClientException)?.message
        // A rejected email disables the button until the next edit, where processEmailChange
        // enables it again for non-blank text.
        if (hint != null) viewState.showInputCorrectness(false)
        viewState.showEmailSendingState(LoadingState.ERROR, hint)
    }

    private fun onEmailSendingSuccess(registrationEmail: AuthRegistrationEmail) {
        viewState.showEmailSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(registrationEmail.nextStep))
    }

    fun processEmailChange(input: String) {
        this.input = input
        // Every edit resets the sending state, which also clears any error under the field.
        viewState.showEmailSendingState(LoadingState.NONE, null)
        // Blank text such as "   " gives isBlank true, so the button is disabled; "a" enables it.
        viewState.showInputCorrectness(!this.input.isBlank())
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

}
