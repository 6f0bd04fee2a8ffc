/*
 * Stands between a presenter and its attached ISimActivity views, and records each call as a
 * ViewCommand so Moxy can replay it to a view that attaches later. Every override builds the
 * matching inner command and passes it to viewCommands.beforeApply so its strategy can queue it.
 * It then calls the same method directly on each attached view, and finally calls afterApply so
 * the strategy can drop the command. Inner command classes only store arguments and forward them
 * in apply during replay. The strategy in each command constructor must match the annotation on
 * ISimActivity, because it decides what a returning view receives.
 */
package ru.drarerex.sim.ui

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core.model.network.SimTooltip

/**
 * Extends MvpViewState for the views list and the command queue, and implements ISimActivity so a
 * presenter can call it as if it were the view.
 */
class `ISimActivity$$State` : MvpViewState<ISimActivity>(), ISimActivity {

    /**
     * AddToEndSingleStrategy keeps only the newest ShowSimDataCommand in the queue, so a view that
     * attaches later gets the latest SimMain once rather than every past result.
     */
    inner class ShowSimDataCommand internal constructor(val data: SimMain): ViewCommand<ISimActivity>("showSimData", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showSimData(data)
        }
    }

    /**
     * Same single-slot rule as showSimData: if a failure is followed by a success, a reattached
     * view replays only the success state and its errorMessage.
     */
    inner class ShowSimLoadingStateCommand internal constructor(val loadingState: LoadingState, val errorMessage: String?): ViewCommand<ISimActivity>("showSimLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showSimLoadingState(loadingState, errorMessage)
        }
    }

    /**
     * AddToEndStrategy appends each call, so showing three menu tooltips leaves three queued
     * commands that are replayed in that order.
     */
    inner class ShowMenuTooltipCommand internal constructor(val tooltip: SimTooltip): ViewCommand<ISimActivity>("showMenuTooltip", AddToEndStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showMenuTooltip(tooltip)
        }
    }

    inner class ShowCardTooltipCommand internal constructor(val tooltip: SimTooltip): ViewCommand<ISimActivity>("showCardTooltip", AddToEndStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showCardTooltip(tooltip)
        }
    }

    inner class ShowResidueTooltipCommand internal constructor(val tooltip: SimTooltip): ViewCommand<ISimActivity>("showResidueTooltip", AddToEndStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showResidueTooltip(tooltip)
        }
    }

    /**
     * OneExecutionStateStrategy: finishRefreshing reaches an attached view once. If no view is
     * attached, the command waits in the queue until the next attach.
     */
    inner class FinishRefreshingCommand internal constructor(): ViewCommand<ISimActivity>("finishRefreshing", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.finishRefreshing()
        }
    }

    /**
     * Queued with AddToEndStrategy like the show calls, so on replay this close comes after the
     * shows that preceded it.
     */
    inner class CloseAllTooltipsCommand internal constructor(): ViewCommand<ISimActivity>("closeAllTooltips", AddToEndStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.closeAllTooltips()
        }
    }

    /**
     * Each text is appended, not replaced, so replay delivers every past text in call order.
     */
    inner class ShowLastRefreshTextCommand internal constructor(val text: String): ViewCommand<ISimActivity>("showLastRefreshText", AddToEndStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showLastRefreshText(text)
        }
    }

    inner class ShowSimManagementDialogCommand internal constructor(): ViewCommand<ISimActivity>("showSimManagementDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showSimManagementDialog()
        }
    }

    inner class CloseMenuTooltipCommand internal constructor(): ViewCommand<ISimActivity>("closeMenuTooltip", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.closeMenuTooltip()
        }
    }

    /**
     * The package type is captured when the call is made, and apply passes that same value even if
     * the presenter has moved on since.
     */
    inner class OpenPackagesCommand internal constructor(val type: SimPackageType): ViewCommand<ISimActivity>("openPackages", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openPackages(type)
        }
    }

    /**
     * tariffId is stored exactly as given, with no range check here, and any Long value is
     * forwarded.
     */
    inner class OpenTariffInfoCommand internal constructor(val tariffId: Long): ViewCommand<ISimActivity>("openTariffInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openTariffInfo(tariffId)
        }
    }

    inner class OpenTariffListCommand internal constructor(): ViewCommand<ISimActivity>("openTariffList", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openTariffList()
        }
    }

    inner class OpenFaqCommand internal constructor(): ViewCommand<ISimActivity>("openFaq", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openFaq()
        }
    }

    inner class OpenPaymentCommand internal constructor(): ViewCommand<ISimActivity>("openPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openPayment()
        }
    }

    inner class OpenOrderHistoryCommand internal constructor(): ViewCommand<ISimActivity>("openOrderHistory", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.openOrderHistory()
        }
    }

    /**
     * The command holds the DialogFragment object itself, so a call made with no view attached
     * keeps that instance in the queue until it is applied.
     */
    inner class ShowDialogCommand internal constructor(val dialog: DialogFragment): ViewCommand<ISimActivity>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.showDialog(dialog)
        }
    }

    inner class ProcessSimCommand internal constructor(): ViewCommand<ISimActivity>("processSim", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.processSim()
        }
    }

    /**
     * link may be null, and null is stored and forwarded to closeResult unchanged.
     */
    inner class CloseResultCommand internal constructor(val link: Link?): ViewCommand<ISimActivity>("closeResult", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: ISimActivity) {
            activity.closeResult(link)
        }
    }

    /**
     * beforeApply has to run before the view check, because that is what lets the strategy queue
     * the command while no view is attached.
     */
    override fun showSimData(data: SimMain) {
        val command = ShowSimDataCommand(data)
        viewCommands.beforeApply(command)
        // With no attached view the method stops here. The command stays queued, afterApply is
        // skipped, and the command is delivered through apply on the next attach.
        if (hasNotView()) return

        // Live views are called directly with the same arguments rather than through
        // command.apply. With several views attached, each one receives the call.
        for (activity in views) {
            activity.showSimData(data)
        }

        // afterApply runs only after every attached view has been called.
        // OneExecutionStateStrategy removes the command at this point, while the AddToEnd
        // strategies leave it queued.
        viewCommands.afterApply(command)
    }

    /**
     * The loading state and the nullable errorMessage travel together in one command, so replay
     * never pairs a state with an error from a different call.
     */
    override fun showSimLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowSimLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showSimLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showMenuTooltip(tooltip: SimTooltip) {
        val command = ShowMenuTooltipCommand(tooltip)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showMenuTooltip(tooltip)
        }

        viewCommands.afterApply(command)
    }

    override fun showCardTooltip(tooltip: SimTooltip) {
        val command = ShowCardTooltipCommand(tooltip)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showCardTooltip(tooltip)
        }

        viewCommands.afterApply(command)
    }

    override fun showResidueTooltip(tooltip: SimTooltip) {
        val command = ShowResidueTooltipCommand(tooltip)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showResidueTooltip(tooltip)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command follows the same four steps, and afterApply is what keeps
     * finishRefreshing from reaching a view a second time.
     */
    override fun finishRefreshing() {
        val command = FinishRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.finishRefreshing()
        }

        viewCommands.afterApply(command)
    }

    /**
     * closeAllTooltips stays in the queue after running, which is why replay can hide tooltips
     * that earlier queued show calls brought back.
     */
    override fun closeAllTooltips() {
        val command = CloseAllTooltipsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.closeAllTooltips()
        }

        viewCommands.afterApply(command)
    }

    override fun showLastRefreshText(text: String) {
        val command = ShowLastRefreshTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showLastRefreshText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showSimManagementDialog() {
        val command = ShowSimManagementDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showSimManagementDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun closeMenuTooltip() {
        val command = CloseMenuTooltipCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.closeMenuTooltip()
        }

        viewCommands.afterApply(command)
    }

    /**
     * openPackages and the other navigation calls below are OneExecution, so rotating or
     * reattaching does not open the same screen again.
     */
    override fun openPackages(type: SimPackageType) {
        val command = OpenPackagesCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openPackages(type)
        }

        viewCommands.afterApply(command)
    }

    override fun openTariffInfo(tariffId: Long) {
        val command = OpenTariffInfoCommand(tariffId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openTariffInfo(tariffId)
        }

        viewCommands.afterApply(command)
    }

    override fun openTariffList() {
        val command = OpenTariffListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openTariffList()
        }

        viewCommands.afterApply(command)
    }

    override fun openFaq() {
        val command = OpenFaqCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openFaq()
        }

        viewCommands.afterApply(command)
    }

    override fun openPayment() {
        val command = OpenPaymentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun openOrderHistory() {
        val command = OpenOrderHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openOrderHistory()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every attached view receives the same DialogFragment instance, not a copy per view.
     */
    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

    override fun processSim() {
        val command = ProcessSimCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.processSim()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null link goes through the same queue-then-deliver steps, and nothing here filters it out.
     */
    override fun closeResult(link: Link?) {
        val command = CloseResultCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.closeResult(link)
        }

        // For closeResult, as for the other OneExecution calls, this is the step that removes the
        // command so it is not replayed.
        viewCommands.afterApply(command)
    }
}
