/*
 * Queues the next-step view commands and forwards them to attached views through Moxy's view
 * state. Each method wraps the call in a command, records it with beforeApply, calls every
 * attached view, then lets afterApply update the queue. With no view attached, the method returns
 * right after beforeApply, so the command waits in the queue for the next attach.
 */
package ru.drarerex.sim.ui.tariff.next_step

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TariffChange

open class `ITariffNextStepDialogFragment$$State` : MvpViewState<ITariffNextStepDialogFragment>(), ITariffNextStepDialogFragment {

    /**
     * OneExecution strategy: after one delivery the command is dropped, so a dismiss is not
     * repeated on a recreated view.
     */
    inner class CloseDialogCommand : ViewCommand<ITariffNextStepDialogFragment>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ITariffNextStepDialogFragment) {
            mvpView.closeDialog()
        }
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeDialog() }
        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(val link: Link?) : ViewCommand<ITariffNextStepDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ITariffNextStepDialogFragment) {
            mvpView.setResult(link)
        }
    }

    override fun setResult(link: Link?) {
        val command = SetResultCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setResult(link) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest showData in the queue and replays it to each newly
     * attached view.
     */
    inner class ShowDataCommand(val data: TariffChange) : ViewCommand<ITariffNextStepDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ITariffNextStepDialogFragment) {
            mvpView.showData(data)
        }
    }

    override fun showData(data: TariffChange) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(data) }
        viewCommands.afterApply(command)
    }
}
