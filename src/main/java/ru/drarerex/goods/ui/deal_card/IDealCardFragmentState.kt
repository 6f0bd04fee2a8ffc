/*
 * Implements IDealCardFragment as a Moxy view state that records each call as a ViewCommand and
 * forwards it to every attached view. Each method wraps its arguments in a command and passes it
 * to viewCommands.beforeApply, so the strategy can store or replace it. It returns early when no
 * view is attached; otherwise it calls the same method on each view and then calls afterApply. The
 * strategy given to each command's constructor decides replay: AddToEndSingle keeps the latest
 * showDeal and showProducts, OneExecution keeps a command only until it has run once, and Skip
 * keeps nothing.
 */
package ru.drarerex.goods.ui.deal_card

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct

class `IDealCardFragment$$State` : MvpViewState<IDealCardFragment>(), IDealCardFragment {
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // Recording happens before the view check, so a navigation action issued with no view
        // attached stays queued and runs once a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.makeNavigationAction(action)
        }

        // For OneExecutionStateStrategy this removes the command after it has run, so the next
        // attach does not repeat it.
        viewCommands.afterApply(command)
    }

    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openLinkInBrowser(link)
        }

        viewCommands.afterApply(command)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        val command = ShowMicroAlertCommand(microAlert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMicroAlert(microAlert)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionError(errorMessage: String?) {
        val command = ShowActionErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showActionError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun showProductChanged(position: Int) {
        val command = ShowProductChangedCommand(position)
        // SkipStrategy does not store the command, so a position change sent while no view is
        // attached is lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProductChanged(position)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeal(deal: DealResponse) {
        val command = ShowDealCommand(deal)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDeal(deal)
        }

        viewCommands.afterApply(command)
    }

    override fun showProducts(items: List<GoodsListProduct>, hasMore: Boolean) {
        // Both arguments travel in one command, so a replayed list always comes with the hasMore
        // flag it was sent with.
        val command = ShowProductsCommand(items, hasMore)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProducts(items, hasMore)
        }

        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IDealCardFragment>(
            "makeNavigationAction",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IDealCardFragment) {
            view.makeNavigationAction(action)
        }
    }

    inner class OpenLinkInBrowserCommand(val link: String) :
        ViewCommand<IDealCardFragment>(
            "openLinkInBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IDealCardFragment) {
            view.openLinkInBrowser(link)
        }
    }

    inner class ShowMicroAlertCommand(val microAlert: GoodsFavouriteAlert?) :
        ViewCommand<IDealCardFragment>(
            "showMicroAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IDealCardFragment) {
            view.showMicroAlert(microAlert)
        }
    }

    inner class ShowActionErrorCommand(val errorMessage: String?) :
        ViewCommand<IDealCardFragment>(
            "showActionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IDealCardFragment) {
            view.showActionError(errorMessage)
        }
    }

    inner class ShowProductChangedCommand(val position: Int) :
        ViewCommand<IDealCardFragment>("showProductChanged", SkipStrategy::class.java) {
        override fun apply(view: IDealCardFragment) {
            view.showProductChanged(position)
        }
    }

    /**
     * The string is the command tag that strategies match on; with AddToEndSingle a newer showDeal
     * replaces the older stored one rather than adding a second.
     */
    inner class ShowDealCommand(val deal: DealResponse) :
        ViewCommand<IDealCardFragment>("showDeal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDealCardFragment) {
            view.showDeal(deal)
        }
    }

    inner class ShowProductsCommand(val items: List<GoodsListProduct>, val hasMore: Boolean) :
        ViewCommand<IDealCardFragment>("showProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDealCardFragment) {
            view.showProducts(items, hasMore)
        }
    }
}
