/*
 * Defines the commands sent to the user data screen: profile loading state, field validation
 * results and data sending state. It also covers a one-time pre-fill of the name and email fields,
 * and navigation.
 */
package ru.drarerex.web_chat.ui.user_data

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.web_chat.model.WebChatNavigationAction

interface IUserDataFragment : MvpView {
    /**
     * These unannotated methods are queued with AddToEndSingleStrategy by the matching state
     * class, so the latest call of each is kept.
     */
    fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?)
    fun showInputCorrectness(
        isInputValid: Boolean,
        firstNameErrorMessage: String?,
        secondNameErrorMessage: String?,
        emailErrorMessage: String?,
    )

    fun showDataSendingState(loadingState: LoadingState, isNonFieldError: Boolean?, errorMessage: String?)

    @OneExecution
    fun showPreFill(firstName: String, secondName: String, email: String)

    @OneExecution
    fun makeNavigationAction(action: WebChatNavigationAction)
}
