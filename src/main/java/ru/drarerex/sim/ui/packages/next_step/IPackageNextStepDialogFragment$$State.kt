/*
 * Records each view command sent by the next-step presenter and passes it to the attached views,
 * as Moxy's view state does. Each method wraps its arguments in a command and gives it to
 * viewCommands before applying. It then forwards the call to every attached view and calls
 * afterApply. showData uses AddToEndSingleStrategy, so the latest modal is kept for views that
 * attach later. setResult and closeDialog use OneExecutionStateStrategy and are delivered only
 * once.
 */
package ru.drarerex.sim.ui.packages.next_step

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal

open class `IPackageNextStepDialogFragment$$State` : MvpViewState<IPackageNextStepDialogFragment>(), IPackageNextStepDialogFragment {

    override fun closeDialog() {
        val viewCommand = CloseDialogCommand()
        viewCommands.beforeApply(viewCommand)

        // With no view attached, the command is only queued and afterApply is skipped. It is
        // delivered later according to its strategy.
        if (hasNotView()) {
            return
        }

        views.forEach { it.closeDialog() }

        viewCommands.afterApply(viewCommand)
    }

    override fun showData(modal: ResultModal) {
        val viewCommand = ShowDataCommand(modal)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showData(modal) }

        viewCommands.afterApply(viewCommand)
    }

    override fun setResult(link: Link) {
        val viewCommand = SetResultCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setResult(link) }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Because it is tagged "showData" with AddToEndSingleStrategy, a newer showData replaces the
     * older one in the queue, and a reattached view gets only the latest modal.
     */
    inner class ShowDataCommand(val modal: ResultModal) : ViewCommand<IPackageNextStepDialogFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IPackageNextStepDialogFragment) {
            viewState.showData(modal)
        }
    }

    /**
     * As a one-shot command, it is not replayed to views that attach later, so one result is not
     * posted twice after recreation.
     */
    inner class SetResultCommand(val link: Link) : ViewCommand<IPackageNextStepDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPackageNextStepDialogFragment) {
            viewState.setResult(link)
        }
    }

    inner class CloseDialogCommand : ViewCommand<IPackageNextStepDialogFragment>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPackageNextStepDialogFragment) {
            viewState.closeDialog()
        }
    }
}
