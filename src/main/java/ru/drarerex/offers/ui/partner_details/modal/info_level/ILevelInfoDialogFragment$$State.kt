/*
 * Moxy view state for the level-info view: each call becomes a command, is registered with the
 * command queue, then goes to every attached view. The strategy on each command decides whether it
 * is kept for replay to views that attach later. showData keeps only its latest call, while the
 * three navigation commands use SkipStrategy and are dropped if no view is attached.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.PartnerResponse

// Moxy resolves the view state by this generated class name
class `ILevelInfoDialogFragment$$State` : MvpViewState<ILevelInfoDialogFragment>(),
    ILevelInfoDialogFragment {

    override fun showData(partner: PartnerResponse, currentLevel: Int?) {
        val command = ShowDataCommand(partner, currentLevel)
        // Registered before the view check so the strategy can store it even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        // Without an attached view the call ends here, and afterApply is not run.
        if (hasNotView()) return

        views.forEach { it.showData(partner, currentLevel) }

        viewCommands.afterApply(command)
    }

    override fun openLink(url: String) {
        val command = OpenLinkCommand(url)
        viewCommands.beforeApply(command)

        // Skip commands are not stored, so a link opened while no view is attached is lost.
        if (hasNotView()) return

        views.forEach { it.openLink(url) }

        viewCommands.afterApply(command)
    }

    override fun openPartner(partnerId: Long) {
        val command = OpenPartnerCommand(partnerId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openPartner(partnerId) }

        viewCommands.afterApply(command)
    }

    override fun openDeal(dealId: Long) {
        val command = OpenDealCommand(dealId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openDeal(dealId) }

        viewCommands.afterApply(command)
    }

    /**
     * A newer showData replaces the queued one, so a reattached view replays only the latest
     * partner and level.
     */
    inner class ShowDataCommand(
        val partner: PartnerResponse,
        val currentLevel: Int?
    ) : ViewCommand<ILevelInfoDialogFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ILevelInfoDialogFragment) {
            view.showData(partner, currentLevel)
        }
    }

    inner class OpenLinkCommand(
        val url: String
    ) : ViewCommand<ILevelInfoDialogFragment>("openLink", SkipStrategy::class.java) {

        override fun apply(view: ILevelInfoDialogFragment) {
            view.openLink(url)
        }
    }

    inner class OpenPartnerCommand(
        val partnerId: Long
    ) : ViewCommand<ILevelInfoDialogFragment>("openPartner", SkipStrategy::class.java) {

        override fun apply(view: ILevelInfoDialogFragment) {
            view.openPartner(partnerId)
        }
    }

    inner class OpenDealCommand(
        val dealId: Long
    ) : ViewCommand<ILevelInfoDialogFragment>("openDeal", SkipStrategy::class.java) {

        override fun apply(view: ILevelInfoDialogFragment) {
            view.openDeal(dealId)
        }
    }
}
