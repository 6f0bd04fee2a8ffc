/*
 * Records each call the info dialog's presenter makes on its view as a command and forwards it to
 * the attached views. Each method wraps its arguments in an inner command that names a strategy,
 * then passes it to viewCommands.beforeApply so the strategy can store or replace it. It returns
 * early when no view is attached. Otherwise it calls every view directly and then afterApply lets
 * the strategy finish its bookkeeping.
 */
package ru.drarerex.promo_codes.ui.info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.*

/** Replays the presenter's view calls to the view that attaches (the state Moxy generates). */
open class `IInfoDialogFragment$$State` : MvpViewState<IInfoDialogFragment>(), IInfoDialogFragment {

    override fun onInfoLoaded(promoCodesInfo: PromoCodesInfo) {
        val command = OnInfoLoadedCommand(promoCodesInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onInfoLoaded(promoCodesInfo) }
        viewCommands.afterApply(command)
    }

    // AddToEndSingle keeps only the latest loaded info and replays it to a view that attaches
    // later.
    inner class OnInfoLoadedCommand(val promoCodesInfo: PromoCodesInfo) : ViewCommand<IInfoDialogFragment>("onInfoLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IInfoDialogFragment) = view.onInfoLoaded(promoCodesInfo)
    }

    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openLinkInBrowser(link) }
        viewCommands.afterApply(command)
    }

    // OneExecution delivers the link once, to the next view if none is attached, and does not
    // replay it.
    inner class OpenLinkInBrowserCommand(val link: String) : ViewCommand<IInfoDialogFragment>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IInfoDialogFragment) = view.openLinkInBrowser(link)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    // Errors are delivered once in the same way, so a re-attached dialog does not show them again.
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IInfoDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IInfoDialogFragment) = view.showError(message)
    }
}
