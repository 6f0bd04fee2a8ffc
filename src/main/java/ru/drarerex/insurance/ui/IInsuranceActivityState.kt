/*
 * Records each call to the insurance view as a Moxy ViewCommand and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each override builds a command
 * and passes it to viewCommands.beforeApply so its strategy can queue or discard it. It returns
 * early when no view is attached; otherwise it calls the same method on all views and then lets
 * afterApply finish the strategy's bookkeeping. The inner command classes hold the arguments, a
 * tag equal to the method name, and the strategy class that decides how long each stays queued.
 */
package ru.drarerex.insurance.ui

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.InsuranceDetails

class `IInsuranceActivity$$State` : MvpViewState<IInsuranceActivity>(), IInsuranceActivity {

    /**
     * Every override follows this order. The command is queued before the hasNotView check, so a
     * call made while detached is still replayed on attach if its strategy keeps it.
     */
    override fun showDetails(details: InsuranceDetails, inputs: Map<String, String>) {
        val showDetailsCommand = ShowDetailsCommand(details, inputs)
        viewCommands.beforeApply(showDetailsCommand)

        // With no views attached nothing is shown now, but the command stays in the queue as far
        // as its strategy allows.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDetails(details, inputs)
        }
        // afterApply runs only after live views got the call. For OneExecutionStateStrategy this
        // is where the command leaves the queue, so it is not replayed again.
        viewCommands.afterApply(showDetailsCommand)
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        val showActionAvailabilityCommand = ShowActionAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(showActionAvailabilityCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showActionAvailability(isAvailable)
        }
        viewCommands.afterApply(showActionAvailabilityCommand)
    }

    override fun showFieldErrors(fieldErrors: Map<String, String>) {
        val showFieldErrorsCommand = ShowFieldErrorsCommand(fieldErrors)
        viewCommands.beforeApply(showFieldErrorsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFieldErrors(fieldErrors)
        }
        viewCommands.afterApply(showFieldErrorsCommand)
    }

    override fun showError(message: String?) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * SkipStrategy stores nothing, so a completion signalled while the view is detached is lost
     * rather than delivered later.
     */
    override fun showCompletedSuccessfully(showHistory: Boolean) {
        val showCompletedSuccessfullyCommand = ShowCompletedSuccessfullyCommand(showHistory)
        viewCommands.beforeApply(showCompletedSuccessfullyCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCompletedSuccessfully(showHistory)
        }
        viewCommands.afterApply(showCompletedSuccessfullyCommand)
    }

    override fun openRegulations(symname: String) {
        val openRegulationsCommand = OpenRegulationsCommand(symname)
        viewCommands.beforeApply(openRegulationsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openRegulations(symname)
        }
        viewCommands.afterApply(openRegulationsCommand)
    }

    override fun openErrorResult(modal: ErrorModal) {
        val openErrorResultCommand = OpenErrorResultCommand(modal)
        viewCommands.beforeApply(openErrorResultCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openErrorResult(modal)
        }
        viewCommands.afterApply(openErrorResultCommand)
    }

    /**
     * The DialogFragment instance itself is held in the command until a view has shown it once.
     */
    override fun showDialog(dialogFragment: DialogFragment) {
        val showDialogCommand = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(showDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDialog(dialogFragment)
        }
        viewCommands.afterApply(showDialogCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag, so a reattached view
     * receives just the latest details and inputs, not every earlier call.
     */
    inner class ShowDetailsCommand(
        val details: InsuranceDetails,
        val inputs: Map<String, String>,
    ) : ViewCommand<IInsuranceActivity>(
        "showDetails",
        AddToEndSingleStrategy::class.java,
    ) {

        /**
         * apply is what MvpViewState calls when replaying the queue to a newly attached view; live
         * calls go through the override above instead.
         */
        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showDetails(details, inputs)
        }

    }

    inner class ShowActionAvailabilityCommand(
        val isAvailable: Boolean,
    ) : ViewCommand<IInsuranceActivity>(
        "showActionAvailability",
        AddToEndSingleStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showActionAvailability(isAvailable)
        }

    }

    /**
     * The map is stored by reference without copying. When the presenter passes its mutable
     * fieldErrors, a replay shows that map's contents at replay time, not at the time of the call.
     */
    inner class ShowFieldErrorsCommand(
        val fieldErrors: Map<String, String>,
    ) : ViewCommand<IInsuranceActivity>(
        "showFieldErrors",
        AddToEndSingleStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showFieldErrors(fieldErrors)
        }

    }

    /**
     * Only the latest error, including a null message, survives for replay.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IInsuranceActivity>(
        "showError",
        AddToEndSingleStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showError(message)
        }

    }

    /**
     * Skip-strategy commands are built only to pass through beforeApply; the strategy keeps none
     * of them for replay.
     */
    inner class ShowCompletedSuccessfullyCommand(
        val showHistory: Boolean,
    ) : ViewCommand<IInsuranceActivity>(
        "showCompletedSuccessfully",
        SkipStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showCompletedSuccessfully(showHistory)
        }

    }

    inner class OpenRegulationsCommand(
        val symname: String,
    ) : ViewCommand<IInsuranceActivity>(
        "openRegulations",
        SkipStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.openRegulations(symname)
        }

    }

    inner class OpenErrorResultCommand(
        val modal: ErrorModal,
    ) : ViewCommand<IInsuranceActivity>(
        "openErrorResult",
        SkipStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.openErrorResult(modal)
        }

    }

    /**
     * OneExecutionStateStrategy queues the dialog while detached and shows it to the first view
     * that attaches, then drops it.
     */
    inner class ShowDialogCommand(
        val dialogFragment: DialogFragment,
    ) : ViewCommand<IInsuranceActivity>(
        "showDialog",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(insuranceActivity: IInsuranceActivity) {
            insuranceActivity.showDialog(dialogFragment)
        }

    }

}
