/*
 * Drives a form that collects a first name, surname and email. It loads the profile when the view
 * first attaches, pre-fills the fields from it, and revalidates after every edit. When the action
 * is clicked, it submits the three values through the profile repository. The current inputs and
 * the per-field server error messages are kept as presenter state, and validate reads both to
 * decide whether the action is enabled. Results arrive on the main thread and each subscription is
 * added to disposables. A successful submit pushes TroikaNumberFragment, while a ClientException
 * is mapped back onto the fields or shown as a general error.
 */
package ru.drarerex.troika_confirmation.ui.user_data

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.ProfileMain
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberFragment

class UserDataPresenter(
    private val profileRepository: IProfileRepository
) : BaseMvpPresenter<IUserDataFragment>() {
    private var firstNameInput: String = ""
    private var secondNameInput: String = ""
    private var emailInput: String = ""

    /**
     * These messages are set only by a failed submit. Each one is reset to null when its field is
     * edited, so a server error on a field stops disabling the action as soon as the user changes
     * that field.
     */
    private var firstNameErrorMessage: String? = null
    private var secondNameErrorMessage: String? = null
    private var emailErrorMessage: String? = null

    private fun loadProfile() {
        viewState.showProfileLoadingState(LoadingState.LOADING, null)

        profileRepository.getProfileMain()
            .observeOnMainThread()
            .subscribe(
                ::onProfileLoadingSuccess,
                ::onProfileLoadingError
            )
            .putIn(disposables)
    }

    /**
     * Sends whatever the three inputs currently hold, which is the pre-filled profile data if the
     * user has edited nothing.
     */
    fun processActionClick() {
        viewState.showDataSendingState(LoadingState.LOADING, null, null)

        profileRepository.updateUserKyc(firstNameInput, secondNameInput, emailInput)
            .observeOnMainThread()
            .subscribe(
                ::onDataSendingSuccess,
                ::onDataSendingError
            )
            .putIn(disposables)
    }

    fun processEmailInput(input: String) {
        emailInput = input

        emailErrorMessage = null

        validate()
    }

    fun processFirstNameInput(input: String) {
        firstNameInput = input

        firstNameErrorMessage = null

        validate()
    }

    fun processRetryClick() {
        loadProfile()
    }

    fun processSecondNameInput(input: String) {
        secondNameInput = input

        secondNameErrorMessage = null

        validate()
    }

    /**
     * Enabled only when all three inputs are non-blank and no error message is non-blank. For
     * example, name "Ivan", surname "   " and any email give false, because a whitespace-only
     * surname counts as blank.
     */
    private fun validate() {
        var enabled = true

        if (firstNameInput.isBlank()) {
            enabled = false
        }

        if (secondNameInput.isBlank()) {
            enabled = false
        }

        if (emailInput.isBlank()) {
            enabled = false
        }

        if (!firstNameErrorMessage.isNullOrBlank()) {
            enabled = false
        }

        if (!secondNameErrorMessage.isNullOrBlank()) {
            enabled = false
        }

        if (!emailErrorMessage.isNullOrBlank()) {
            enabled = false
        }

        viewState.showInputCorrectness(
            enabled,
            firstNameErrorMessage,
            secondNameErrorMessage,
            emailErrorMessage
        )
    }

    override fun onFirstViewAttach() {
        loadProfile()
    }

    private fun onProfileLoadingSuccess(result: ProfileMain) {
        viewState.showProfileLoadingState(LoadingState.NONE, null)

        // The name is copied as is, but a null surname or email becomes an empty string, which
        // validate treats as blank, so the action stays disabled until the user fills it in.
        firstNameInput = result.user.name
        secondNameInput = result.user.surname ?: ""
        emailInput = result.user.email ?: ""

        viewState.showPreFill(
            firstNameInput,
            secondNameInput,
            emailInput
        )

        validate()
    }

    private fun onProfileLoadingError(throwable: Throwable) {
        // Only a ClientException contributes its message; any other throwable passes a null
        // message with the error state.
        val message =
            if (throwable is ClientException) {
                throwable.message
            } else {
                null
            }

        viewState.showProfileLoadingState(LoadingState.ERROR, message)
    }

    private fun onDataSendingSuccess(result: EditProfileResponse) {
        viewState.showDataSendingState(LoadingState.NONE, null, null)

        viewState.makeNavigationAction(
            TroikaConfirmationNavigationAction.PushFragment(
                TroikaNumberFragment.newInstance()
            )
        )
    }

    private fun onDataSendingError(throwable: Throwable) {
        if (throwable is ClientException) {
            var overallError = false

            // For each field, takes the first error entry whose key matches and then the message
            // of its first description. A missing key, an empty description list or a null message
            // each yield null.
            firstNameErrorMessage =
                throwable.errors.firstOrNull { it.key == "name" }?.descriptions?.firstOrNull()?.message
            secondNameErrorMessage =
                throwable.errors.firstOrNull { it.key == "surname" }?.descriptions?.firstOrNull()?.message
            emailErrorMessage =
                throwable.errors.firstOrNull { it.key == "email" }?.descriptions?.firstOrNull()?.message

            // No field-specific message: treat as a general error
            if (firstNameErrorMessage.isNullOrBlank() &&
                secondNameErrorMessage.isNullOrBlank() &&
                emailErrorMessage.isNullOrBlank()
            ) {
                overallError = true
            }

            // The boolean passed to showDataSendingState is true when no field-level message was
            // found and false when the errors were shown against the fields.
            if (overallError) {
                viewState.showDataSendingState(LoadingState.ERROR, true, throwable.message)
            } else {
                // Disables the action directly, which matches what validate would compute here,
                // since at least one error message is non-blank.
                viewState.showInputCorrectness(
                    false,
                    firstNameErrorMessage,
                    secondNameErrorMessage,
                    emailErrorMessage
                )

                viewState.showDataSendingState(LoadingState.ERROR, false, throwable.message)
            }
        } else {
            // Any throwable that is not a ClientException is reported as a general error with no
            // message.
            viewState.showDataSendingState(LoadingState.ERROR, true, null)
        }
    }
}
