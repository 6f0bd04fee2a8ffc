/*
 * Holds the user data screen's commands. Each IUserDataFragment call becomes a ViewCommand that is
 * queued, forwarded to every attached view when there is one, then reported as applied. The three
 * state-showing commands use AddToEndSingleStrategy under distinct tags. A view that attaches
 * later therefore gets only the newest profile loading state, input check and sending state.
 * Pre-fill and navigation use OneExecutionStateStrategy and are dropped after their first
 * delivery.
 */
package ru.drarerex.web_chat.ui.user_data

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.web_chat.model.WebChatNavigationAction

class `IUserDataFragment$$State` : MvpViewState<IUserDataFragment>(), IUserDataFragment {
    /**
     * Two showProfileLoadingState calls leave only the second queued, so a late view sees the last
     * loading state with its error message, not the earlier ones.
     */
    inner class ShowProfileLoadingStateCommand(val loadingState: LoadingState, val errorMessage: String?) : ViewCommand<IUserDataFragment>(
        "showProfileLoadingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IUserDataFragment) {
            fragment.showProfileLoadingState(loadingState, errorMessage)
        }
    }

    override fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowProfileLoadingStateCommand(loadingState, errorMessage)
        // Queued before the view check so the state survives a period with no attached view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProfileLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four values travel as one command, so the validity flag and the three field messages are
     * replayed together and never mixed from different calls.
     */
    inner class ShowInputCorrectnessCommand(
        val isInputValid: Boolean,
        val firstNameErrorMessage: String?,
        val secondNameErrorMessage: String?,
        val emailErrorMessage: String?,
    ) : ViewCommand<IUserDataFragment>(
        "showInputCorrectness",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IUserDataFragment) {
            fragment.showInputCorrectness(isInputValid, firstNameErrorMessage, secondNameErrorMessage, emailErrorMessage)
        }
    }

    override fun showInputCorrectness(
        isInputValid: Boolean,
        firstNameErrorMessage: String?,
        secondNameErrorMessage: String?,
        emailErrorMessage: String?
    ) {
        val command = ShowInputCorrectnessCommand(isInputValid, firstNameErrorMessage, secondNameErrorMessage, emailErrorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInputCorrectness(isInputValid, firstNameErrorMessage, secondNameErrorMessage, emailErrorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * isNonFieldError is nullable and is passed through unchanged; nothing here interprets it.
     */
    inner class ShowDataSendingStateCommand(
        val loadingState: LoadingState,
        val isNonFieldError: Boolean?,
        val errorMessage: String?,
    ) : ViewCommand<IUserDataFragment>(
        "showDataSendingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IUserDataFragment) {
            fragment.showDataSendingState(loadingState, isNonFieldError, errorMessage)
        }
    }

    override fun showDataSendingState(loadingState: LoadingState, isNonFieldError: Boolean?, errorMessage: String?) {
        val command = ShowDataSendingStateCommand(loadingState, isNonFieldError, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDataSendingState(loadingState, isNonFieldError, errorMessage)
        }

        // The command stays queued after this, so a view attaching later shows the same sending
        // state again.
        viewCommands.afterApply(command)
    }

    /**
     * Pre-fill is one-execution: once a view has received the three strings, the command is
     * removed, so a reattached view does not receive them again.
     */
    inner class ShowPreFillCommand(val firstName: String, val secondName: String, val email: String) : ViewCommand<IUserDataFragment>(
        "showPreFill",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IUserDataFragment) {
            fragment.showPreFill(firstName, secondName, email)
        }
    }

    override fun showPreFill(firstName: String, secondName: String, email: String) {
        val command = ShowPreFillCommand(firstName, secondName, email)
        viewCommands.beforeApply(command)

        // If no view is attached, the pre-fill waits in the queue and reaches the next view once.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPreFill(firstName, secondName, email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares its tag name with the chat screen's command but lives in this state's own
     * viewCommands queue.
     */
    inner class MakeNavigationActionCommand(val action: WebChatNavigationAction) : ViewCommand<IUserDataFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IUserDataFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: WebChatNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        // Removes the delivered action so a later attach does not navigate again.
        viewCommands.afterApply(command)
    }
}
