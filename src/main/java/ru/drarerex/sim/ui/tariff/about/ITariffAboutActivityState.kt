/*
 * Records each view call as a command so Moxy can replay it to views that attach later, for
 * example after the activity is recreated. Each override builds a command, lets its strategy
 * update the queue through beforeApply, forwards the call to every attached view, then calls
 * afterApply. The three display calls keep only their latest command per tag and are replayed. The
 * five event calls are queued once and dropped after they are delivered.
 */
package ru.drarerex.sim.ui.tariff.about

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.Tariff

// Moxy locates the view state by the "$$State" suffix of the view interface name.
class `ITariffAboutActivity$$State` : MvpViewState<ITariffAboutActivity>(), ITariffAboutActivity {

    override fun showData(tariff: Tariff) {
        val command = ShowDataCommand(tariff)
        // beforeApply runs before the view check, so with no view attached the command still sits
        // in the queue and is replayed on attach. The early return then skips afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showData(tariff)
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so a newly attached
        // view still gets the latest tariff.
        viewCommands.afterApply(command)
    }

    override fun showDataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The tag "showDataLoadingState" differs from "showActionState", so replacing one state
        // never removes the other. A pending action state survives a new data-loading state.
        val command = ShowDataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showDataLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowActionStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showActionState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        // OneExecutionStateStrategy appends the command. If no view is attached, it waits in the
        // queue and is delivered once on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showDialog(dialogFragment)
        }

        // afterApply removes the one-shot command after delivery, so recreating the activity does
        // not show the same dialog again.
        viewCommands.afterApply(command)
    }

    override fun showRulesPdf(url: String) {
        val command = ShowRulesPdfCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRulesPdf(url)
        }

        viewCommands.afterApply(command)
    }

    override fun openPayment() {
        val command = OpenPaymentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun processTariffAboutResult(result: ResultModal) {
        val command = ProcessTariffAboutResultCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.processTariffAboutResult(result)
        }

        viewCommands.afterApply(command)
    }

    /**
     * link may be null. It is passed unchanged both to the views and to the queued command.
     */
    override fun closeResult(link: Link?) {
        val command = CloseResultCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.closeResult(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag that AddToEndSingleStrategy matches on. Two
     * showData calls therefore leave only the newer tariff in the queue.
     */
    inner class ShowDataCommand(val tariff: Tariff) : ViewCommand<ITariffAboutActivity>("showData", AddToEndSingleStrategy::class.java) {

        /**
         * Moxy calls apply when it replays queued commands to a newly attached view. It repeats
         * the original call with the captured arguments.
         */
        override fun apply(activity: ITariffAboutActivity) {
            activity.showData(tariff)
        }

    }

    inner class ShowDataLoadingStateCommand(val loadingState: LoadingState, val errorMessage: String?) : ViewCommand<ITariffAboutActivity>("showDataLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.showDataLoadingState(loadingState, errorMessage)
        }

    }

    inner class ShowActionStateCommand(val loadingState: LoadingState, val errorMessage: String?) : ViewCommand<ITariffAboutActivity>("showActionState", AddToEndSingleStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.showActionState(loadingState, errorMessage)
        }

    }

    /**
     * The command holds this dialogFragment instance until delivery, so the same object goes to
     * whichever view attaches first.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) : ViewCommand<ITariffAboutActivity>("showDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.showDialog(dialogFragment)
        }

    }

    inner class ShowRulesPdfCommand(val url: String) : ViewCommand<ITariffAboutActivity>("showRulesPdf", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.showRulesPdf(url)
        }

    }

    inner class OpenPaymentCommand : ViewCommand<ITariffAboutActivity>("openPayment", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.openPayment()
        }

    }

    inner class ProcessTariffAboutResultCommand(val result: ResultModal) : ViewCommand<ITariffAboutActivity>("processTariffAboutResult", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.processTariffAboutResult(result)
        }

    }

    inner class CloseResultCommand(val link: Link?) : ViewCommand<ITariffAboutActivity>("closeResult", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: ITariffAboutActivity) {
            activity.closeResult(link)
        }

    }

}
