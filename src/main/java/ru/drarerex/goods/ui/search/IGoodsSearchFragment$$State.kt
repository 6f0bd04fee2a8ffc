/*
 * Sits between the presenter and the attached views. Each view method wraps its arguments in a
 * command, passes it to viewCommands before and after forwarding the call to every attached view,
 * and returns right after beforeApply when no view is attached. The command's strategy decides
 * what is kept for views that attach later: showClearAvailability keeps only its latest call,
 * showProducts and showError share the loading_state tag so the newer of the two replaces the
 * other, and Skip commands are not kept, so they reach only views attached at the time of the
 * call.
 */
package ru.drarerex.goods.ui.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSearchEmpty

class `IGoodsSearchFragment$$State` : MvpViewState<IGoodsSearchFragment>(), IGoodsSearchFragment {

    inner class ShowClearAvailabilityCommand(val isAvailable: Boolean) :
        ViewCommand<IGoodsSearchFragment>("showClearAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.showClearAvailability(isAvailable)
        }
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        val command = ShowClearAvailabilityCommand(isAvailable)
        // beforeApply runs even with no view attached, so a kept command is still recorded and is
        // replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showClearAvailability(isAvailable)
        }
        // afterApply runs only after the call has reached the attached views.
        viewCommands.afterApply(command)
    }

    inner class ShowProductsCommand(
        val products: List<GoodsDashboardBlockProduct>,
        val isReload: Boolean,
        val empty: GoodsSearchEmpty?
    ) : ViewCommand<IGoodsSearchFragment>("loading_state", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.showProducts(products, isReload, empty)
        }
    }

    override fun showProducts(products: List<GoodsDashboardBlockProduct>, isReload: Boolean, empty: GoodsSearchEmpty?) {
        val command = ShowProductsCommand(products, isReload, empty)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProducts(products, isReload, empty)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IGoodsSearchFragment>("loading_state", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFavouriteChangedCommand(val position: Int) :
        ViewCommand<IGoodsSearchFragment>("showFavouriteChanged", SkipStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.showFavouriteChanged(position)
        }
    }

    override fun showFavouriteChanged(position: Int) {
        val command = ShowFavouriteChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showFavouriteChanged(position)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMicroAlertCommand(val microAlert: GoodsFavouriteAlert?) :
        ViewCommand<IGoodsSearchFragment>("showMicroAlert", SkipStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.showMicroAlert(microAlert)
        }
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

    inner class OpenProductCardCommand(val productId: Long) :
        ViewCommand<IGoodsSearchFragment>("openProductCard", SkipStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.openProductCard(productId)
        }
    }

    override fun openProductCard(productId: Long) {
        val command = OpenProductCardCommand(productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openProductCard(productId)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenFavouritesCommand :
        ViewCommand<IGoodsSearchFragment>("openFavourites", SkipStrategy::class.java) {
        override fun apply(viewFragment: IGoodsSearchFragment) {
            viewFragment.openFavourites()
        }
    }

    override fun openFavourites() {
        val command = OpenFavouritesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openFavourites()
        }
        viewCommands.afterApply(command)
    }

}
