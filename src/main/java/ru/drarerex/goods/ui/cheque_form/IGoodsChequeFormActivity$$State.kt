/*
 * Sits between the presenter and its attached views. Each view method wraps its arguments in a
 * command, passes it to viewCommands.beforeApply, forwards the call to every attached view and
 * then calls afterApply. Because the command is queued before the hasNotView check, calls made
 * while no view is attached are kept and replayed when one attaches. With AddToEndSingleStrategy
 * only the latest command of each name stays in the queue. With OneExecutionStateStrategy the
 * command is removed once it has been delivered.
 */
package ru.drarerex.goods.ui.cheque_form

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsScannerMetadata

class `IGoodsChequeFormActivity$$State` : MvpViewState<IGoodsChequeFormActivity>(), IGoodsChequeFormActivity {

    override fun showMetadata(metadata: GoodsScannerMetadata, dateInputs: Map<String, Triple<Int, Int, Int>>, timeInputs: Map<String, Pair<Int, Int>>, textInputs: Map<String, String>) {
        val command = ShowMetadataCommand(metadata, dateInputs, timeInputs, textInputs)
        // Queuing must happen before the view check, or updates made while detached would be lost.
        // afterApply must follow delivery so a one-shot command can be dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMetadata(metadata, dateInputs, timeInputs, textInputs)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because only the latest command is kept, a view attaching after a load shows the final state
     * and not the earlier LOADING.
     */
    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMetadataLoadingState(loadingState, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showChequeFormSendingState(loadingState: LoadingState, showErrorMessage: Boolean, errorMessage: String?) {
        val command = ShowChequeFormSendingStateCommand(loadingState, showErrorMessage, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showChequeFormSendingState(loadingState, showErrorMessage, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A view attaching after many inputs sees only the last availability result.
     */
    override fun showActionAvailability(isAvailable: Boolean) {
        val command = ShowActionAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showActionAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the dialog waits in the queue and is shown once on the next attach.
     * It is not shown again on later attaches.
     */
    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDialog(dialogFragment)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the call's arguments so the same call can be replayed on views that attach later.
     */
    inner class ShowMetadataCommand(val metadata: GoodsScannerMetadata, val dateInputs: Map<String, Triple<Int, Int, Int>>, val timeInputs: Map<String, Pair<Int, Int>>, val textInputs: Map<String, String>) : ViewCommand<IGoodsChequeFormActivity>("showMetadata", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showMetadata(metadata, dateInputs, timeInputs, textInputs)
        }
    }

    inner class ShowMetadataLoadingStateCommand(val loadingState: LoadingState, val errorMessage: String?) : ViewCommand<IGoodsChequeFormActivity>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showMetadataLoadingState(loadingState, errorMessage)
        }
    }

    inner class ShowActionAvailabilityCommand(val isAvailable: Boolean) : ViewCommand<IGoodsChequeFormActivity>("showActionAvailability", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showActionAvailability(isAvailable)
        }
    }

    inner class ShowChequeFormSendingStateCommand(val loadingState: LoadingState, val showErrorMessage: Boolean, val errorMessage: String?) : ViewCommand<IGoodsChequeFormActivity>("showChequeFormSendingState", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showChequeFormSendingState(loadingState, showErrorMessage, errorMessage)
        }
    }

    /**
     * The OneExecution strategy keeps a dialog from reopening when the screen is recreated.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) : ViewCommand<IGoodsChequeFormActivity>("showDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showDialog(dialogFragment)
        }
    }

    /**
     * A one-shot command, like the dialog command, so reattaching does not repeat the success
     * action.
     */
    inner class ShowSuccessCommand : ViewCommand<IGoodsChequeFormActivity>("showSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IGoodsChequeFormActivity) {
            activity.showSuccess()
        }
    }
}
