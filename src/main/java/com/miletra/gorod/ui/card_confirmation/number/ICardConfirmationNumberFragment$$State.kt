/*
 * Moxy view state for the number screen. Each view call becomes a command that is handed to
 * viewCommands.beforeApply, then applied to every attached view, then passed to afterApply. When
 * no view is attached, the method returns right after beforeApply, so the command stays queued and
 * is replayed once a view attaches. The strategy given to each command decides what the queue
 * keeps.
 */
package com.miletra.gorod.ui.card_confirmation.number

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ICardConfirmationNumberFragment$$State` : MvpViewState<ICardConfirmationNumberFragment>(),
    ICardConfirmationNumberFragment {

    override fun showInputCorrectness(isNumberValid: Boolean, isActionAvailable: Boolean) {
        val command = ShowInputCorrectnessCommand(isNumberValid, isActionAvailable)
        // beforeApply runs even without a view so that the call is not lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInputCorrectness(isNumberValid, isActionAvailable)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionSuccess(
        number: String,
        isStationsAllowed: Boolean,
        isPhotosAllowed: Boolean,
    ) {
        val command = ShowActionSuccessCommand(number, isStationsAllowed, isPhotosAllowed)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showActionSuccess(number, isStationsAllowed, isPhotosAllowed)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionError(message: String?) {
        val command = ShowActionErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showActionError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationSuccess(number: String, verificationPeriod: String?) {
        val command = ShowConfirmationSuccessCommand(number, verificationPeriod)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showConfirmationSuccess(number, verificationPeriod)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops earlier showInputCorrectness commands and keeps only the
     * newest, so a re-created view gets the latest tint and button state again.
     */
    inner class ShowInputCorrectnessCommand(
        val isNumberValid: Boolean,
        val isActionAvailable: Boolean,
    ) : ViewCommand<ICardConfirmationNumberFragment>(
        "showInputCorrectness",
        AddToEndSingleStrategy::class.java,
    ) {

        override fun apply(view: ICardConfirmationNumberFragment) {
            view.showInputCorrectness(isNumberValid, isActionAvailable)
        }

    }

    /**
     * With OneExecutionStateStrategy the command is removed in afterApply, so navigation runs once
     * and is not repeated when a view re-attaches. A command queued while no view was attached is
     * still delivered later.
     */
    inner class ShowActionSuccessCommand(
        val number: String,
        val isStationsAllowed: Boolean,
        val isPhotosAllowed: Boolean,
    ) : ViewCommand<ICardConfirmationNumberFragment>(
        "showActionSuccess",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(view: ICardConfirmationNumberFragment) {
            view.showActionSuccess(
                number = number,
                isStationsAllowed = isStationsAllowed,
                isPhotosAllowed = isPhotosAllowed,
            )
        }

    }

    /**
     * The error toast follows the same one-shot rule: it is shown when delivered and never
     * replayed.
     */
    inner class ShowActionErrorCommand(
        val message: String?,
    ) : ViewCommand<ICardConfirmationNumberFragment>(
        "showActionError",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(view: ICardConfirmationNumberFragment) {
            view.showActionError(
                message = message,
            )
        }

    }

    /**
     * Also one-shot, so setting the activity result and pushing the result screen happen once per
     * confirmation.
     */
    inner class ShowConfirmationSuccessCommand(
        val number: String,
        val verificationPeriod: String?,
    ) : ViewCommand<ICardConfirmationNumberFragment>(
        "showConfirmationSuccess",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(view: ICardConfirmationNumberFragment) {
            view.showConfirmationSuccess(
                number = number,
                verificationPeriod = verificationPeriod,
            )
        }

    }

}
