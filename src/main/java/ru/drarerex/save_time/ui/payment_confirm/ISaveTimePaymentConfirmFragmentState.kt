/*
 * Implements ISaveTimePaymentConfirmFragment as a Moxy view state. Each method wraps its arguments
 * in a ViewCommand tagged with the method name and a strategy, and lets viewCommands record it. It
 * then forwards the call to every attached view and lets viewCommands update its queue. A view
 * that attaches later is replayed whatever the strategies left queued.
 */
package ru.drarerex.save_time.ui.payment_confirm

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal

class `ISaveTimePaymentConfirmFragment$$State` :
    MvpViewState<ISaveTimePaymentConfirmFragment>(),
    ISaveTimePaymentConfirmFragment {

    /**
     * AddToEndSingleStrategy keeps only the latest showData in the queue, so a reattached view is
     * redrawn with the most recent confirmation and checkbox map rather than every earlier one.
     */
    inner class ShowDataCommand(
        val confirmation: SaveTimeConfirmation,
        val checkBoxes: Map<String, Int>
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.showData(confirmation, checkBoxes)
        }
    }

    /**
     * Same single-slot replay: after showActionProgress(true) and then (false), a returning view
     * sees only false.
     */
    inner class ShowActionProgressCommand(
        val isInProgress: Boolean
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "showActionProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.showActionProgress(isInProgress)
        }
    }

    /**
     * Applied once, so the success modal is not shown again when the view reattaches; if no view
     * is attached, it waits in the queue until one is.
     */
    inner class ShowPaymentSuccessCommand(
        val successModal: SaveTimeOrderSuccessModal
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "showPaymentSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.showPaymentSuccess(successModal)
        }
    }

    /**
     * SkipStrategy never queues, so an error raised while no view is attached is lost and not
     * replayed later.
     */
    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.showError(message)
        }
    }

    inner class ShowErrorDialogCommand(
        val modal: ErrorModal
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "showErrorDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.showErrorDialog(modal)
        }
    }

    /**
     * Skipped like the error commands: the URL is opened only by views attached at call time.
     */
    inner class OpenTinkoffCommand(
        val url: String,
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "openTinkoff",
        SkipStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.openTinkoff(url)
        }
    }

    inner class OpenRegulationsCommand(
        val symName: String
    ) : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "openRegulations",
        SkipStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.openRegulations(symName)
        }
    }

    /**
     * OneExecutionStateStrategy: applied once, so a view that attaches again does not navigate
     * again.
     */
    inner class OpenDashboardCommand : ViewCommand<ISaveTimePaymentConfirmFragment>(
        "openDashboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ISaveTimePaymentConfirmFragment) {
            fragment.openDashboard()
        }
    }

    /**
     * Order matters here: beforeApply queues the command before the no-view check, so commands
     * their strategy keeps survive detachment. afterApply runs only after the views were called,
     * which lets strategies such as OneExecution drop what was just delivered.
     */
    override fun showData(confirmation: SaveTimeConfirmation, checkBoxes: Map<String, Int>) {
        val command = ShowDataCommand(confirmation, checkBoxes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Attached views get the call directly rather than through ShowDataCommand.apply; apply is
        // used when the queue is replayed.
        views.forEach {
            it.showData(confirmation, checkBoxes)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionProgress(isInProgress: Boolean) {
        val command = ShowActionProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showActionProgress(isInProgress)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentSuccess(successModal: SaveTimeOrderSuccessModal) {
        val command = ShowPaymentSuccessCommand(successModal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPaymentSuccess(successModal)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(modal: ErrorModal) {
        val command = ShowErrorDialogCommand(modal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorDialog(modal)
        }

        viewCommands.afterApply(command)
    }

    override fun openTinkoff(url: String) {
        val command = OpenTinkoffCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openTinkoff(url)
        }

        viewCommands.afterApply(command)
    }

    override fun openRegulations(symName: String) {
        val command = OpenRegulationsCommand(symName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openRegulations(symName)
        }

        viewCommands.afterApply(command)
    }

    override fun openDashboard() {
        // Because afterApply is skipped while no view is attached, the dashboard command stays
        // queued and navigation happens once on the next attach.
        val command = OpenDashboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openDashboard()
        }

        viewCommands.afterApply(command)
    }
}
