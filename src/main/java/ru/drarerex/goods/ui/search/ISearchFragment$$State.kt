/*
 * Stands in for the search screen's view: each ISearchFragment call is wrapped in a command,
 * offered to the Moxy command queue, passed to every attached view, then reported back to the
 * queue with afterApply. Each command's strategy decides what a later-attaching view gets.
 * Products and errors share one tag, so only the newest of either is kept. Clear-button
 * availability keeps only its latest value, navigation waits to run once, and favourite changes
 * and micro alerts are dropped if no view sees them.
 */
package ru.drarerex.goods.ui.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsSearchEmpty

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `ISearchFragment$$State` : MvpViewState<ISearchFragment>(), ISearchFragment {

    /**
     * Every method here follows the same path: queue the command, return if no view is attached,
     * deliver to each view, then let the strategy finish with afterApply.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // With no view attached the command only stays in the queue if its strategy kept it, and
        // afterApply is not reached.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        // afterApply lets a strategy change the queue after delivery; for example, a one-time
        // command is removed here.
        viewCommands.afterApply(command)
    }

    override fun showProducts(products: List<GoodsListProduct>, isReload: Boolean, empty: GoodsSearchEmpty?) {
        val command = ShowProductsCommand(products, isReload, empty)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProducts(products, isReload, empty)
        }

        viewCommands.afterApply(command)
    }

    override fun showFavouriteChanged(position: Int) {
        val command = ShowFavouriteChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFavouriteChanged(position)
        }

        viewCommands.afterApply(command)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        val command = ShowMicroAlertCommand(microAlert)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMicroAlert(microAlert)
        }

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        val command = ShowClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showClearAvailability(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag loading_state with ShowProductsCommand, so queueing either one removes the
     * other: after showError("x") and then showProducts(list, false, null), a reattaching view
     * sees only the product list.
     */
    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ISearchFragment>(
        "loading_state",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.showError(message)
        }
    }

    inner class ShowProductsCommand(
        val products: List<GoodsListProduct>,
        val isReload: Boolean,
        val empty: GoodsSearchEmpty?
    ) : ViewCommand<ISearchFragment>(
        "loading_state",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.showProducts(products, isReload, empty)
        }
    }

    /**
     * Not queued: a position change sent while no view is attached is lost, and reattached views
     * never replay it.
     */
    inner class ShowFavouriteChangedCommand(
        val position: Int
    ) : ViewCommand<ISearchFragment>(
        "showFavouriteChanged",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.showFavouriteChanged(position)
        }
    }

    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?
    ) : ViewCommand<ISearchFragment>(
        "showMicroAlert",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.showMicroAlert(microAlert)
        }
    }

    /**
     * Held until a view attaches if none is present, run once, then dropped, so a recreated view
     * does not repeat the navigation.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<ISearchFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.makeNavigationAction(action)
        }
    }

    /**
     * Replaces any earlier command of this class, so reattached views get only the last
     * isAvailable value; true then false replays just false.
     */
    inner class ShowClearAvailabilityCommand(
        val isAvailable: Boolean
    ) : ViewCommand<ISearchFragment>(
        "showClearAvailability",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISearchFragment) {
            view.showClearAvailability(isAvailable)
        }
    }
}
