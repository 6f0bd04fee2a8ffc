/*
 * Records and forwards each call the presenter makes on the products screen, so Moxy can replay
 * state to views that attach later. Each method wraps its arguments in a command and passes it to
 * the command queue's beforeApply. If no view is attached it returns there, otherwise it calls
 * every attached view and then afterApply. Category and product commands use
 * AddToEndSingleStrategy, so only the latest of each kind stays queued and is replayed when a view
 * reattaches, for example after rotation. Error and navigation commands use SkipStrategy, so they
 * are not stored and are lost when no view is attached.
 */
package ru.drarerex.market.ui.products

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopProductCategory

class `IMarketProductsFragment$$State` : MvpViewState<IMarketProductsFragment>(), IMarketProductsFragment {
    override fun showCategories(categories: List<ShopProductCategory>) {
        val command = ShowCategoriesCommand(categories)
        viewCommands.beforeApply(command)
        // The command is already handed to the queue before this check, so a replayable command
        // survives even when it is not delivered now.
        if (hasNotView()) return
        for (view in views) {
            view.showCategories(categories)
        }
        viewCommands.afterApply(command)
    }

    override fun showProducts(products: List<ShopProduct>, isReload: Boolean) {
        val command = ShowProductsCommand(products, isReload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProducts(products, isReload)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun openMoneta(productId: Long) {
        val command = OpenMonetaCommand(productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openMoneta(productId)
        }
        viewCommands.afterApply(command)
    }

    override fun openProduct(fragment: Fragment) {
        val command = OpenProductCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openProduct(fragment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the most recent category list only, because AddToEndSingle drops any earlier queued
     * command with the same tag.
     */
    inner class ShowCategoriesCommand(val categories: List<ShopProductCategory>) :
        ViewCommand<IMarketProductsFragment>("showCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMarketProductsFragment) {
            view.showCategories(categories)
        }
    }

    /**
     * Replays the last product list together with its reload flag, so a reattached view also
     * repeats the scroll-to-top of a reload.
     */
    inner class ShowProductsCommand(val products: List<ShopProduct>, val isReload: Boolean) :
        ViewCommand<IMarketProductsFragment>("showProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMarketProductsFragment) {
            view.showProducts(products, isReload)
        }
    }

    /**
     * Skip strategy keeps errors out of the queue, so a toast is not shown again when the view is
     * recreated.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IMarketProductsFragment>("showError", SkipStrategy::class.java) {
        override fun apply(view: IMarketProductsFragment) {
            view.showError(message)
        }
    }

    inner class OpenMonetaCommand(val productId: Long) :
        ViewCommand<IMarketProductsFragment>("openMoneta", SkipStrategy::class.java) {
        override fun apply(view: IMarketProductsFragment) {
            view.openMoneta(productId)
        }
    }

    inner class OpenProductCommand(val fragment: Fragment) :
        ViewCommand<IMarketProductsFragment>("openProduct", SkipStrategy::class.java) {
        override fun apply(view: IMarketProductsFragment) {
            view.openProduct(fragment)
        }
    }
}
