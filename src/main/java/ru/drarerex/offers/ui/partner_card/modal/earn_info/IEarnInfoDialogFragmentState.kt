/*
 * Records each call to the earn-info dialog view as a command and forwards it to every attached
 * view. Each method builds its command and passes it to viewCommands.beforeApply, so the strategy
 * can queue it. The method returns early when no view is attached; otherwise it calls each view
 * and then afterApply. Commands left in the queue are replayed through apply when a view attaches.
 * showInfo keeps only its latest command, while showError and openRules are dropped after one
 * delivery.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.PartnerEarnInfo

class `IEarnInfoDialogFragment$$State` : MvpViewState<IEarnInfoDialogFragment>(),
    IEarnInfoDialogFragment {

    override fun showInfo(info: PartnerEarnInfo) {
        val oneExecutionCommand = ShowInfoCommand(info)
        viewCommands.beforeApply(oneExecutionCommand)
        // With no view attached, the command stays queued by beforeApply, so a view that attaches
        // later still receives it.
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showInfo(info)
        }
        viewCommands.afterApply(oneExecutionCommand)
    }

    inner class ShowInfoCommand(
        val info: PartnerEarnInfo,
    ) : ViewCommand<IEarnInfoDialogFragment>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(t: IEarnInfoDialogFragment) {
            t.showInfo(info)
        }
    }

    override fun showError(message: String?) {
        val oneExecutionCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(oneExecutionCommand)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showError(message)
        }
        // afterApply lets the one-execution strategy remove the command once the attached views
        // have handled it.
        viewCommands.afterApply(oneExecutionCommand)
    }

    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IEarnInfoDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(t: IEarnInfoDialogFragment) {
            t.showError(message)
        }
    }

    override fun openRules(url: String) {
        val oneExecutionCommand = OpenRulesCommand(url)
        viewCommands.beforeApply(oneExecutionCommand)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.openRules(url)
        }
        viewCommands.afterApply(oneExecutionCommand)
    }

    inner class OpenRulesCommand(
        val url: String,
    ) : ViewCommand<IEarnInfoDialogFragment>("openRules", OneExecutionStateStrategy::class.java) {
        override fun apply(t: IEarnInfoDialogFragment) {
            t.openRules(url)
        }
    }

}
