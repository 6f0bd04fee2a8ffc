/*
 * Stands in for IUserDataFragment when UserDataPresenter's view state provider hands it to Moxy.
 * Each of the five view methods wraps its arguments in a command object, queues it with
 * viewCommands.beforeApply, forwards the call to every attached view, then lets
 * viewCommands.afterApply settle the queue. When no view is attached, the method returns right
 * after queuing, so the command waits and is replayed through its apply method once a view
 * attaches. The three state methods use AddToEndSingleStrategy, which keeps only the latest call
 * of each. The pre-fill and navigation methods use OneExecutionStateStrategy, which drops a
 * command once it has run.
 */
package ru.drarerex.troika_confirmation.ui.user_data

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `IUserDataFragment$$State` : MvpViewState<IUserDataFragment>(), IUserDataFragment {

    /**
     * Carries the profile fetch's loading state and optional error text; because of its strategy,
     * a view that attaches later sees only the most recent call.
     */
    override fun showProfileLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowProfileLoadingStateCommand(loadingState, errorMessage)
        // The command is queued before the view check, so it is kept even when nothing is attached
        // and reaches the next view that attaches.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so a queued one-shot command stays in the queue until
        // a view has actually received it.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProfileLoadingState(loadingState, errorMessage)
        }

        // This step comes after the views have handled the call; for OneExecutionStateStrategy
        // commands it is the point where they leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Each error message argument is nullable and is forwarded as is, together with the overall
     * validity flag.
     */
    override fun showInputCorrectness(isInputValid: Boolean, firstNameErrorMessage: String?, secondNameErrorMessage: String?, emailErrorMessage: String?) {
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

    override fun showDataSendingState(loadingState: LoadingState, isNonFieldError: Boolean?, errorMessage: String?) {
        val command = ShowDataSendingStateCommand(loadingState, isNonFieldError, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDataSendingState(loadingState, isNonFieldError, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pre-fill runs once per queued call; after a view has received it, it is not replayed, so a
     * recreated view keeps what the user typed instead of getting the old values again.
     */
    override fun showPreFill(firstName: String?, secondName: String?, email: String?) {
        val command = ShowPreFillCommand(firstName, secondName, email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPreFill(firstName, secondName, email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot as well, so a view that reattaches after the action has run does not
     * navigate a second time.
     */
    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the command for its strategy; AddToEndSingleStrategy removes an earlier
     * queued command with the same tag before appending this one.
     */
    inner class ShowProfileLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?
    ) : ViewCommand<IUserDataFragment>(
        "showProfileLoadingState",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used on replay: it repeats the original call on the newly attached view with the stored
         * arguments.
         */
        override fun apply(view: IUserDataFragment) {
            view.showProfileLoadingState(loadingState, errorMessage)
        }
    }

    inner class ShowInputCorrectnessCommand(
        val isInputValid: Boolean,
        val firstNameErrorMessage: String?,
        val secondNameErrorMessage: String?,
        val emailErrorMessage: String?
    ) : ViewCommand<IUserDataFragment>(
        "showInputCorrectness",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IUserDataFragment) {
            view.showInputCorrectness(isInputValid, firstNameErrorMessage, secondNameErrorMessage, emailErrorMessage)
        }
    }

    inner class ShowDataSendingStateCommand(
        val loadingState: LoadingState,
        val isNonFieldError: Boolean?,
        val errorMessage: String?
    ) : ViewCommand<IUserDataFragment>(
        "showDataSendingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IUserDataFragment) {
            view.showDataSendingState(loadingState, isNonFieldError, errorMessage)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the three state commands above, so it is not kept in
     * the queue after it has been applied.
     */
    inner class ShowPreFillCommand(
        val firstName: String?,
        val secondName: String?,
        val email: String?
    ) : ViewCommand<IUserDataFragment>(
        "showPreFill",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUserDataFragment) {
            view.showPreFill(firstName, secondName, email)
        }
    }

    /**
     * Holds the navigation action until a view applies it once.
     */
    inner class MakeNavigationActionCommand(
        val action: TroikaConfirmationNavigationAction
    ) : ViewCommand<IUserDataFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUserDataFragment) {
            view.makeNavigationAction(action)
        }
    }
}
