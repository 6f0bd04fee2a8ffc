/*
 * Buffers presenter calls for the payment screen: each call becomes a command, is registered with
 * viewCommands, forwarded to every attached view, then confirmed with afterApply.
 */
package ru.drarerex.sim.ui.yookassa

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IYooKassaActivity$$State` : MvpViewState<IYooKassaActivity>(), IYooKassaActivity {

    override fun completeSuccess() {
        val command = CompleteSuccessCommand()
        viewCommands.beforeApply(command)

        // Registration happens before this check, so a call made while no view is attached is kept
        // by its strategy for the next attach instead of being lost.
        if (hasNotView()) {
            return
        }

        views.forEach { it.completeSuccess() }
        viewCommands.afterApply(command)
    }

    override fun completeReturn() {
        val command = CompleteReturnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.completeReturn() }
        viewCommands.afterApply(command)
    }

    override fun showData(url: String) {
        val command = ShowDataCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showData(url) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy drops the command once applied, so a recreated screen is not
     * finished a second time.
     */
    inner class CompleteSuccessCommand : ViewCommand<IYooKassaActivity>("completeSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IYooKassaActivity) {
            activity.completeSuccess()
        }
    }

    inner class CompleteReturnCommand : ViewCommand<IYooKassaActivity>("completeReturn", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IYooKassaActivity) {
            activity.completeReturn()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showData, so a reattached view receives just
     * the last URL.
     */
    inner class ShowDataCommand(
        val url: String,
    ) : ViewCommand<IYooKassaActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IYooKassaActivity) {
            activity.showData(url)
        }
    }
}
