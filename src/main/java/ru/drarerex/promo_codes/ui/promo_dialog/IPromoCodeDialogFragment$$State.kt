/*
 * Queues and forwards the promo code dialog's view calls. Each override builds a named command
 * with its Moxy strategy, lets viewCommands record it, and stops there when no view is attached.
 * When views are attached, it calls them directly and then reports completion through afterApply.
 * Stored commands reach a later view through the parent MvpViewState.
 */
package ru.drarerex.promo_codes.ui.promo_dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.*

/** Replays the presenter's view calls to the view that attaches (the state Moxy generates). */
open class `IPromoCodeDialogFragment$$State` : MvpViewState<IPromoCodeDialogFragment>(), IPromoCodeDialogFragment {

    override fun promoCodeLoaded(data: PromoCode) {
        val command = PromoCodeLoadedCommand(data)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays only in viewCommands, to be applied when a view
        // attaches.
        if (hasNotView()) return
        views.forEach { it.promoCodeLoaded(data) }
        viewCommands.afterApply(command)
    }

    // AddToEndSingle keeps just the newest promo code, so a re-attached dialog shows the last one
    // loaded.
    inner class PromoCodeLoadedCommand(val data: PromoCode) : ViewCommand<IPromoCodeDialogFragment>("promoCodeLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPromoCodeDialogFragment) = view.promoCodeLoaded(data)
    }

    override fun setResult(itemLink: Link) {
        val command = SetResultCommand(itemLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the call, not only the first.
        views.forEach { it.setResult(itemLink) }
        viewCommands.afterApply(command)
    }

    // OneExecution runs setResult a single time, so the link is not delivered again on re-attach.
    inner class SetResultCommand(val itemLink: Link) : ViewCommand<IPromoCodeDialogFragment>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPromoCodeDialogFragment) = view.setResult(itemLink)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    // Errors also run once and are then discarded.
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IPromoCodeDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPromoCodeDialogFragment) = view.showError(message)
    }
}
