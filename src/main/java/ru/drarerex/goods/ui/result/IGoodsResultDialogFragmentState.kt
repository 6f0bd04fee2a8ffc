/*
 * Moxy view state for the result sheet: each interface call is wrapped in a command, recorded in
 * the command queue and forwarded to all attached views. The queue replays stored commands when a
 * view attaches, so calls made while no view is attached are not lost.
 */
package ru.drarerex.goods.ui.result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

class `IGoodsResultDialogFragment$$State` :
    MvpViewState<IGoodsResultDialogFragment>(),
    IGoodsResultDialogFragment {

    inner class ShowDataCommand(
        val modal: ResultModal?,
    ) : ViewCommand<IGoodsResultDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: IGoodsResultDialogFragment) {
            view.showData(modal)
        }
    }

    inner class FinishCommand : ViewCommand<IGoodsResultDialogFragment>(
        "finish",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: IGoodsResultDialogFragment) {
            view.finish()
        }
    }

    inner class OpenChequeFormCommand(
        val token: String?,
    ) : ViewCommand<IGoodsResultDialogFragment>(
        "openChequeForm",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: IGoodsResultDialogFragment) {
            view.openChequeForm(token)
        }
    }

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction,
    ) : ViewCommand<IGoodsResultDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: IGoodsResultDialogFragment) {
            view.makeNavigationAction(action)
        }
    }

    override fun showData(modal: ResultModal?) {
        val command = ShowDataCommand(modal)
        // Records the command under its strategy before delivery; with no view attached the method
        // returns here, and the command waits in the queue for the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach(fun(it: IGoodsResultDialogFragment) {
            it.showData(modal)
        })

        // Lets the strategy prune the queue now that the views have received the command.
        viewCommands.afterApply(command)
    }

    override fun finish() {
        val command = FinishCommand()
        // Same order as in showData: record, return if no view is attached, deliver, then prune.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach(fun(it: IGoodsResultDialogFragment) {
            it.finish()
        })

        viewCommands.afterApply(command)
    }

    override fun openChequeForm(token: String?) {
        val command = OpenChequeFormCommand(token)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach(fun(it: IGoodsResultDialogFragment) {
            it.openChequeForm(token)
        })

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach(fun(it: IGoodsResultDialogFragment) {
            it.makeNavigationAction(action)
        })

        viewCommands.afterApply(command)
    }
}
