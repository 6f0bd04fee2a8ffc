/*
 * Records each call the presenter makes on the spend-info view as a Moxy command, forwards it to
 * every attached view, and keeps it so that views attaching later get it replayed through the
 * command's apply. The strategy set on each command decides how long it stays queued.
 */
package ru.drarerex.offers.ui.partner_card.modal.spend_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.PartnerSpendInfo

open class `ISpendInfoDialogFragment$$State` : MvpViewState<ISpendInfoDialogFragment>(),
    ISpendInfoDialogFragment {

    override fun showInfo(info: PartnerSpendInfo) {
        val command = ShowInfoCommand(info)
        // beforeApply queues the command even when no view is attached. The early return below
        // then skips afterApply, so a one-execution error waits for the next view to attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInfo(info)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    open inner class ShowInfoCommand(val info: PartnerSpendInfo) :
        ViewCommand<ISpendInfoDialogFragment>(
            "showInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(fragment: ISpendInfoDialogFragment) {
            fragment.showInfo(info)
        }
    }

    /**
     * The one-execution strategy delivers an error once and then drops it, so it is not shown
     * again on each reattach.
     */
    open inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ISpendInfoDialogFragment>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: ISpendInfoDialogFragment) {
            fragment.showError(message)
        }
    }
}
