/*
 * Implements IConfirmFragment as a view state that records each call as a command and then
 * forwards it to the attached views. Each method builds a command and hands it to
 * viewCommands.beforeApply, which queues it by its strategy. If no view is attached it returns
 * there, and the queued command runs when a view attaches. Otherwise it calls the method on every
 * view and then calls afterApply. The strategy on each command class decides what stays queued:
 * showData and showActionProgress keep only their latest call, and the other commands run once.
 */
package ru.drarerex.market.ui.product_details.confirm

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.YooKasssa

open class `IConfirmFragment$$State` : MvpViewState<IConfirmFragment>(), IConfirmFragment {
    override fun showData(confirmation: NextStepConfirmation) {
        val command = ShowDataCommand(confirmation)
        viewCommands.beforeApply(command)

        // The command is already queued by beforeApply, so returning here still lets it reach a
        // view that attaches later; afterApply is skipped.
        if (hasNotView()) return

        views.forEach { it.showData(confirmation) }

        // afterApply is the step where a one-execution command leaves the queue once it has
        // reached the views, so it is not replayed on reattach.
        viewCommands.afterApply(command)
    }

    override fun showActionProgress(isInProgress: Boolean) {
        val command = ShowActionProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showActionProgress(isInProgress) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun setResult(modal: ErrorModal?) {
        val command = SetResultCommand(modal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setResult(modal) }

        viewCommands.afterApply(command)
    }

    override fun startYooKassaTokenize(yookassa: YooKasssa?) {
        val command = StartYooKassaTokenizeCommand(yookassa)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startYooKassaTokenize(yookassa) }

        viewCommands.afterApply(command)
    }

    override fun openYandex3DSecure(url: String) {
        val command = OpenYandex3DSecureCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openYandex3DSecure(url) }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDialog(dialogFragment) }

        viewCommands.afterApply(command)
    }

    /**
     * The string names the command in the queue, and the strategy class sets how long it stays
     * there.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) : ViewCommand<IConfirmFragment>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.showDialog(dialogFragment)
        }
    }

    /**
     * Runs once, so a view that attaches later does not open the 3-D Secure page a second time.
     */
    inner class OpenYandex3DSecureCommand(val url: String) : ViewCommand<IConfirmFragment>(
        "openYandex3DSecure",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.openYandex3DSecure(url)
        }
    }

    /**
     * Runs once, so a view that is recreated later does not start tokenization again.
     */
    inner class StartYooKassaTokenizeCommand(val yookassa: YooKasssa?) : ViewCommand<IConfirmFragment>(
        "startYooKassaTokenize",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.startYooKassaTokenize(yookassa)
        }
    }

    inner class SetResultCommand(val modal: ErrorModal?) : ViewCommand<IConfirmFragment>(
        "setResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.setResult(modal)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<IConfirmFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.showError(message)
        }
    }

    /**
     * Only the latest progress command stays queued; for example, true followed by false replays
     * only false, so a reattached view shows no progress.
     */
    inner class ShowActionProgressCommand(val isInProgress: Boolean) : ViewCommand<IConfirmFragment>(
        "showActionProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.showActionProgress(isInProgress)
        }
    }

    /**
     * Only the latest showData stays queued, so a recreated view gets the same confirmation again
     * without the presenter resending it.
     */
    inner class ShowDataCommand(val confirmation: NextStepConfirmation) : ViewCommand<IConfirmFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IConfirmFragment) {
            view.showData(confirmation)
        }

    }

}
