/*
 * Declares the commands a Moxy presenter sends to the user data screen. These cover profile
 * loading, per-field validation errors, send progress, pre-filled values and navigation.
 */
package ru.drarerex.troika_confirmation.ui.user_data

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

interface IUserDataFragment : MvpView {
    fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?)
    fun showInputCorrectness(
        isInputValid: Boolean,
        firstNameErrorMessage: String?,
        secondNameErrorMessage: String?,
        emailErrorMessage: String?
    )

    fun showDataSendingState(
        loadingState: LoadingState,
        isNonFieldError: Boolean?,
        errorMessage: String?
    )

    /**
     * One-execution commands are not replayed when the view reattaches, so a rotation does not
     * overwrite typed text or repeat navigation.
     */
    @OneExecution
    fun showPreFill(
        firstName: String?,
        secondName: String?,
        email: String?
    )

    @OneExecution
    fun makeNavigationAction(action: TroikaConfirmationNavigationAction)
}
