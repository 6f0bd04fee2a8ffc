/*
 * Moxy view state for the partner-info dialog. Each call from the presenter becomes a command that
 * is queued, sent to every attached view, and replayed on later attaches. The displayed
 * trade-point data persists across reattaches, while dialing, route opening and fragment showing
 * are one-shot actions. Every method follows the same order: beforeApply, forward to the views,
 * then afterApply.
 */
package ru.drarerex.offers.ui.partner_info

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.MapTradePoint

open class `IPartnerInfoDialogFragment$$State` : MvpViewState<IPartnerInfoDialogFragment>(), IPartnerInfoDialogFragment {

    override fun showData(tradePoint: MapTradePoint) {
        val command = ShowDataCommand(tradePoint)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped, so a one-shot
        // action such as a dial runs when a view next attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showData(tradePoint)
        }

        viewCommands.afterApply(command)
    }

    override fun openDial(phone: String?) {
        val command = OpenDialCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openDial(phone)
        }

        viewCommands.afterApply(command)
    }

    override fun openRouteMap(latitude: Double?, longitude: Double?) {
        val command = OpenRouteMapCommand(latitude, longitude)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openRouteMap(latitude, longitude)
        }

        viewCommands.afterApply(command)
    }

    override fun showFragment(fragment: Fragment) {
        val command = ShowFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFragment(fragment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The add-to-end-single strategy keeps only the latest data command, so a reattached view gets
     * the newest trade point once.
     */
    open inner class ShowDataCommand(val tradePoint: MapTradePoint) : ViewCommand<IPartnerInfoDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerInfoDialogFragment) {
            fragment.showData(tradePoint)
        }
    }

    open inner class OpenDialCommand(val phone: String?) : ViewCommand<IPartnerInfoDialogFragment>(
        "openDial",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerInfoDialogFragment) {
            fragment.openDial(phone)
        }
    }

    /**
     * Both coordinates may be null; they are forwarded unchanged for the view to handle.
     */
    open inner class OpenRouteMapCommand(val latitude: Double?, val longitude: Double?) : ViewCommand<IPartnerInfoDialogFragment>(
        "openRouteMap",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerInfoDialogFragment) {
            fragment.openRouteMap(latitude, longitude)
        }
    }

    open inner class ShowFragmentCommand(val fragment: Fragment) : ViewCommand<IPartnerInfoDialogFragment>(
        "showFragment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerInfoDialogFragment) {
            // The field has the same name as the apply parameter, so this. selects the stored
            // Fragment rather than the view.
            fragment.showFragment(this.fragment)
        }
    }
}
