/*
 * Loads the user's profile to prefill name, surname and email, keeps the edited values, and sends
 * them back through updateUserKyc. Text edits arrive through the three input methods. Each one
 * stores the value, clears that field's server error and runs validate. validate enables the
 * action button only when all fields are non-blank and no server field error remains. Both
 * requests deliver results on the main thread, and those results are pushed to the view through
 * viewState. A failed send is split into per-field errors or a general error.
 */
package ru.drarerex.web_chat.ui.user_data

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.ProfileMain
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.web_chat.model.WebChatNavigationAction

class UserDataPresenter(private val profileRepository: IProfileRepository) :
    BaseMvpPresenter<IUserDataFragment>() {

    /**
     * Field errors returned by the server for a failed send; each one is cleared when its field is
     * edited.
     */
    private var firstNameErrorMessage: String? = null
    private var secondNameErrorMessage: String? = null
    private var emailErrorMessage: String? = null

    /**
     * Latest text for each field; processActionClick sends these stored values, not the view's.
     */
    private var firstNameInput: String = ""
    private var secondNameInput: String = ""
    private var emailInput: String = ""

    /**
     * Moxy calls this only on the first view attach, so the profile loads once per presenter and
     * not again on recreation.
     */
    override fun onFirstViewAttach() {
        loadProfile()
    }

    fun processRetryClick() {
        loadProfile()
    }

    fun processActionClick() {
        // Puts the view into sending state first; the result callbacks later replace it with NONE
        // or ERROR.
        viewState.showDataSendingState(LoadingState.LOADING, null, null)
        // The subscription is kept in disposables, and observeOnMainThread makes both callbacks
        // run on the main thread.
        profileRepository.updateUserKyc(
            name = firstNameInput,
            surname = secondNameInput,
            email = emailInput
        ).observeOnMainThread()
            .subscribe(
                this::onDataSendingSuccess,
                this::onDataSendingError
            )
            .putIn(disposables)
    }

    fun processFirstNameInput(input: String) {
        // Example: after the server rejects the name, typing in that field clears
        // firstNameErrorMessage, so validate can enable the button again.
        firstNameInput = input
        firstNameErrorMessage = null
        validate()
    }

    fun processSecondNameInput(input: String) {
        secondNameInput = input
        secondNameErrorMessage = null
        validate()
    }

    fun processEmailInput(input: String) {
        emailInput = input
        emailErrorMessage = null
        validate()
    }

    private fun loadProfile() {
        // Retry calls this again and starts a new request; the loading state stays until the
        // success or error callback runs.
        viewState.showProfileLoadingState(LoadingState.LOADING, null)
        profileRepository.getProfileMain().observeOnMainThread()
            .subscribe(
                this::onProfileLoadingSuccess,
                this::onProfileLoadingError
            )
            .putIn(disposables)
    }

    private fun onProfileLoadingSuccess(result: ProfileMain) {
        viewState.showProfileLoadingState(LoadingState.NONE, null)
        // name is used as is, while a null surname or email becomes an empty string, which leaves
        // the button disabled.
        firstNameInput = result.user.name
        secondNameInput = result.user.surname.orEmpty()
        emailInput = result.user.email.orEmpty()
        // Values are stored before the prefill, so the presenter holds them even when the view's
        // watchers do not report the setText calls.
        viewState.showPreFill(
            firstName = firstNameInput,
            secondName = secondNameInput,
            email = emailInput
        )
        // Recomputes the button state for the prefilled values; for example, all three present and
        // no errors means enabled.
        validate()
    }

    private fun onProfileLoadingError(error: Throwable) {
        viewState.showProfileLoadingState(
            loadingState = LoadingState.ERROR,
            errorMessage = (error as? ClientException)?.message
        )
    }

    private fun onDataSendingSuccess(result: EditProfileResponse) {
        viewState.showDataSendingState(LoadingState.NONE, null, null)
        // Sending NONE first unlocks the fields and clears the progress before navigating away.
        viewState.makeNavigationAction(WebChatNavigationAction.ProcessUserDataSent)
    }

    private fun onDataSendingError(error: Throwable) {
        when (error) {
            is ClientException -> {
                // For each field, the message is taken from the first description of the first
                // error entry with a matching key; a missing key or empty descriptions yields
                // null.
                firstNameErrorMessage =
                    error.errors.firstOrNull { it.key == "name" }?.descriptions?.firstOrNull()?.message
                secondNameErrorMessage =
                    error.errors.firstOrNull { it.key == "surname" }?.descriptions?.firstOrNull()?.message
                emailErrorMessage =
                    error.errors.firstOrNull { it.key == "email" }?.descriptions?.firstOrNull()?.message

                // Example: errors only under the key "phone" leave all three messages blank, so
                // the failure is treated as general and the fragment toasts error.message or its
                // fallback text.
                if (firstNameErrorMessage.isNullOrBlank() &&
                    secondNameErrorMessage.isNullOrBlank() &&
                    emailErrorMessage.isNullOrBlank()
                ) {
                    viewState.showDataSendingState(
                        loadingState = LoadingState.ERROR,
                        isNonFieldError = true,
                        errorMessage = error.message
                    )
                } else {
                    // Field messages are shown and the button is disabled; isNonFieldError false
                    // keeps the fragment from toasting.
                    viewState.showInputCorrectness(
                        isInputValid = false,
                        firstNameErrorMessage = firstNameErrorMessage,
                        secondNameErrorMessage = secondNameErrorMessage,
                        emailErrorMessage = emailErrorMessage
                    )
                    viewState.showDataSendingState(
                        loadingState = LoadingState.ERROR,
                        isNonFieldError = false,
                        errorMessage = error.message
                    )
                }
            }
            else -> {
                // Any other failure carries no message, so the fragment shows its connection error
                // text.
                viewState.showDataSendingState(
                    loadingState = LoadingState.ERROR,
                    isNonFieldError = true,
                    errorMessage = null
                )
            }
        }
    }

    private fun validate() {
        val isInputValid =
            firstNameInput.isNotBlank() &&
            secondNameInput.isNotBlank() &&
            emailInput.isNotBlank() &&
            firstNameErrorMessage.isNullOrBlank() &&
            secondNameErrorMessage.isNullOrBlank() &&
            emailErrorMessage.isNullOrBlank()
        viewState.showInputCorrectness(
            isInputValid = isInputValid,
            firstNameErrorMessage = firstNameErrorMessage,
            secondNameErrorMessage = secondNameErrorMessage,
            emailErrorMessage = emailErrorMessage
        )
    }

}
