/*
 * Stands in for the similar-products screen's view: each IGoodsSimilarProductsFragment call
 * becomes a command that is offered to the Moxy queue, passed to every attached view, then
 * confirmed with afterApply. Unlike the search screen, errors here are never kept, and neither are
 * micro alerts or favourite changes, so a view that attaches late misses them. The product list
 * and the top and bottom banners each keep only their latest value, while navigation is held for a
 * single delivery.
 */
package ru.drarerex.goods.ui.similar_products

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSimilarProducts

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `IGoodsSimilarProductsFragment$$State` : MvpViewState<IGoodsSimilarProductsFragment>(), IGoodsSimilarProductsFragment {

    /**
     * The command is queued before the view check, so strategies that keep commands record them
     * while no view is attached; the early return then skips delivery and afterApply.
     */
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

    /**
     * Each call replaces the previous ShowSimilarProductsCommand in the queue, so a reattached
     * view gets only the newest response.
     */
    override fun showSimilarProducts(response: GoodsSimilarProducts) {
        val command = ShowSimilarProductsCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSimilarProducts(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Top and bottom banners use separate command classes, so keeping the latest of one does not
     * remove the other.
     */
    override fun showTopBanner(banner: BannerResponse) {
        val command = ShowTopBannerCommand(banner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTopBanner(banner)
        }

        viewCommands.afterApply(command)
    }

    override fun showBottomBanner(banner: BannerResponse) {
        val command = ShowBottomBannerCommand(banner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBottomBanner(banner)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the action is kept and run on the next attach; once delivered it is
     * removed, so it runs only once per call.
     */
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

    /**
     * Skip strategy: a message shown while detached is discarded, and a rotation or reattach does
     * not show it again.
     */
    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showError(message)
        }
    }

    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showMicroAlert",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showMicroAlert(microAlert)
        }
    }

    /**
     * Only views attached at call time update the favourite at this position; nothing is replayed.
     */
    inner class ShowFavouriteChangedCommand(
        val position: Int
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showFavouriteChanged",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showFavouriteChanged(position)
        }
    }

    /**
     * Replays response to a reattaching view; two loads, A then B, leave only B in the queue.
     */
    inner class ShowSimilarProductsCommand(
        val response: GoodsSimilarProducts
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showSimilarProducts",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showSimilarProducts(response)
        }
    }

    /**
     * AddToEndSingle removes earlier ShowTopBannerCommand entries by class and appends this one at
     * the end.
     */
    inner class ShowTopBannerCommand(
        val banner: BannerResponse
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showTopBanner",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showTopBanner(banner)
        }
    }

    inner class ShowBottomBannerCommand(
        val banner: BannerResponse
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "showBottomBanner",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.showBottomBanner(banner)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once it has been applied.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IGoodsSimilarProductsFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IGoodsSimilarProductsFragment) {
            view.makeNavigationAction(action)
        }
    }
}
