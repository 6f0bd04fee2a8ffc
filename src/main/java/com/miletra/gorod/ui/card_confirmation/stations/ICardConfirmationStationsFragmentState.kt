/*
 * Stands between the presenter and its views. Each view method becomes a command object with a
 * name and a replay strategy, is recorded in the command queue, and is forwarded to every attached
 * view. Commands still in the queue are replayed through their apply method onto a view that
 * attaches later, so a recreated screen gets its data and input state back. All five methods
 * follow the same sequence: beforeApply, view check, forward, afterApply.
 */
package com.miletra.gorod.ui.card_confirmation.stations

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TubeStation

class `ICardConfirmationStationsFragment$$State` : MvpViewState<ICardConfirmationStationsFragment>(),
    ICardConfirmationStationsFragment {
    override fun showData(
        metadata: TroikaStationMetadata,
        isPhotoAllowed: Boolean,
        stations: List<TubeStation>
    ) {
        val command = ShowDataCommand(metadata, isPhotoAllowed, stations)
        // The command is recorded before the view check, so it is kept under its strategy even
        // when no view is attached. With no view, nothing is forwarded and afterApply is skipped.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(metadata, isPhotoAllowed, stations) }
        // afterApply lets the strategy drop a command that has been delivered; one-execution
        // commands are removed here.
        viewCommands.afterApply(command)
    }

    override fun showInputCorrectness(isStationsValid: Boolean, isActionAvailable: Boolean) {
        val command = ShowInputCorrectnessCommand(isStationsValid, isActionAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInputCorrectness(isStationsValid, isActionAvailable) }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationSuccess(cardNumber: String, verificationPeriod: String?) {
        val command = ShowConfirmationSuccessCommand(cardNumber, verificationPeriod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationSuccess(cardNumber, verificationPeriod) }
        viewCommands.afterApply(command)
    }

    override fun showError(serverMessage: String?, cardNumber: String) {
        val command = ShowErrorCommand(serverMessage, cardNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(serverMessage, cardNumber) }
        viewCommands.afterApply(command)
    }

    override fun openPhotoConfirmation(number: String) {
        val command = OpenPhotoConfirmationCommand(number)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPhotoConfirmation(number) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind in the queue and drops
     * earlier ones, so a reattached view receives only the last data.
     */
    inner class ShowDataCommand(
        val metadata: TroikaStationMetadata,
        val isPhotoAllowed: Boolean,
        val stations: List<TubeStation>
    ) : ViewCommand<ICardConfirmationStationsFragment>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: ICardConfirmationStationsFragment) {
            v.showData(metadata, isPhotoAllowed, stations)
        }
    }

    /**
     * Follows the same latest-only rule: after input in the first field and then the second, a
     * reattached view sees only the second check's result.
     */
    inner class ShowInputCorrectnessCommand(
        val isStationsValid: Boolean,
        val isActionAvailable: Boolean
    ) : ViewCommand<ICardConfirmationStationsFragment>(
        "showInputCorrectness", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: ICardConfirmationStationsFragment) {
            v.showInputCorrectness(isStationsValid, isActionAvailable)
        }
    }

    /**
     * One-execution: the command stays queued while no view is attached, is delivered once, and is
     * then removed, so a recreated view does not show success again.
     */
    inner class ShowConfirmationSuccessCommand(
        val cardNumber: String,
        val verificationPeriod: String?
    ) : ViewCommand<ICardConfirmationStationsFragment>(
        "showConfirmationSuccess", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: ICardConfirmationStationsFragment) {
            v.showConfirmationSuccess(cardNumber, verificationPeriod)
        }
    }

    /**
     * SkipStrategy never stores the command, so an error raised while no view is attached is lost.
     */
    inner class ShowErrorCommand(
        val serverMessage: String?,
        val cardNumber: String
    ) : ViewCommand<ICardConfirmationStationsFragment>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(v: ICardConfirmationStationsFragment) {
            v.showError(serverMessage, cardNumber)
        }
    }

    /**
     * Uses the same one-execution rule as the success command, so photo confirmation opens only
     * once.
     */
    inner class OpenPhotoConfirmationCommand(
        val number: String
    ) : ViewCommand<ICardConfirmationStationsFragment>(
        "openPhotoConfirmation", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: ICardConfirmationStationsFragment) {
            v.openPhotoConfirmation(number)
        }
    }


}
