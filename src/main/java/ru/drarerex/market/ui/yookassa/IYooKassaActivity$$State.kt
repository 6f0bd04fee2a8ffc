/*
 * Turns each call on the payment view into a command that is kept and replayed to attached views,
 * so a view that attaches or reattaches later gets the right state. Each method builds its
 * command, passes it to viewCommands, forwards the call to every attached view, then marks the
 * command applied. showData keeps only the latest URL (AddToEndSingleStrategy); completeSuccess
 * and completeReturn run once and are not replayed (OneExecutionStateStrategy).
 */
package ru.drarerex.market.ui.yookassa

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IYooKassaActivity$$State` : MvpViewState<IYooKassaActivity>(), IYooKassaActivity {

    inner class ShowDataCommand(
        val url: String,
    ) : ViewCommand<IYooKassaActivity>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(activity: IYooKassaActivity) {
            activity.showData(url)
        }
    }

    override fun showData(url: String) {
        val command = ShowDataCommand(url)
        // Done before the view check, so a call made while no view is attached is still queued and
        // applied once a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (activity in views) {
            activity.showData(url)
        }

        // Lets the strategy drop one-shot commands after they have run.
        viewCommands.afterApply(command)
    }

    inner class CompleteSuccessCommand : ViewCommand<IYooKassaActivity>(
        "completeSuccess",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(activity: IYooKassaActivity) {
            activity.completeSuccess()
        }
    }

    override fun completeSuccess() {
        val command = CompleteSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (activity in views) {
            activity.completeSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class CompleteReturnCommand : ViewCommand<IYooKassaActivity>(
        "completeReturn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(activity: IYooKassaActivity) {
            activity.completeReturn()
        }
    }

    override fun completeReturn() {
        val command = CompleteReturnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (activity in views) {
            activity.completeReturn()
        }

        viewCommands.afterApply(command)
    }
}
