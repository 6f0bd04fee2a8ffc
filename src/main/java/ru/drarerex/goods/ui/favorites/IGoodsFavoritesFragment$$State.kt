/*
 * Records each call made to the favourites view as a command and passes it to the attached views.
 * Every override builds a command, registers it with viewCommands.beforeApply, stops there when no
 * view is attached, and otherwise calls each attached view before afterApply. The showFavourites
 * command uses AddToEndSingleStrategy, so only its latest call is kept and replayed to views that
 * attach later. The other commands use SkipStrategy, so they reach only views attached at call
 * time and are not stored.
 */
package ru.drarerex.goods.ui.favorites

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsScannerEmpty

class `IGoodsFavoritesFragment$$State` : MvpViewState<IGoodsFavoritesFragment>(), IGoodsFavoritesFragment {

    /**
     * Holds the product list, reload flag and empty-screen data so the latest list can be
     * reapplied to a view that attaches later.
     */
    inner class ShowFavouritesCommand(
        val products: List<GoodsListProduct>,
        val isReload: Boolean,
        val empty: GoodsScannerEmpty?,
    ) : ViewCommand<IGoodsFavoritesFragment>("showFavourites", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IGoodsFavoritesFragment) {
            fragment.showFavourites(
                products,
                isReload,
                empty,
            )
        }
    }

    /**
     * The message may be null, as the presenter passes null for errors that are not
     * ClientException.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IGoodsFavoritesFragment>("showError", SkipStrategy::class.java) {
        override fun apply(fragment: IGoodsFavoritesFragment) {
            fragment.showError(
                message,
            )
        }
    }

    inner class OpenProductCardCommand(
        val productId: Long,
    ) : ViewCommand<IGoodsFavoritesFragment>("openProductCard", SkipStrategy::class.java) {
        override fun apply(fragment: IGoodsFavoritesFragment) {
            fragment.openProductCard(
                productId,
            )
        }
    }

    /**
     * The position refers to the presenter's list index before removal, which the view uses to
     * drop the same row.
     */
    inner class ShowFavouriteRemovedCommand(
        val position: Int,
    ) : ViewCommand<IGoodsFavoritesFragment>("showFavouriteRemoved", SkipStrategy::class.java) {
        override fun apply(fragment: IGoodsFavoritesFragment) {
            fragment.showFavouriteRemoved(
                position,
            )
        }
    }

    inner class OpenGoodsDashboardCommand : ViewCommand<IGoodsFavoritesFragment>("openGoodsDashboard", SkipStrategy::class.java) {
        override fun apply(fragment: IGoodsFavoritesFragment) {
            fragment.openGoodsDashboard(

            )
        }
    }

    override fun showFavourites(products: List<GoodsListProduct>, isReload: Boolean, empty: GoodsScannerEmpty?) {
        val viewCommand = ShowFavouritesCommand(products, isReload, empty)
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, so with no view the command is only registered through
        // beforeApply.
        if (hasNotView()) return

        views.forEach {
            it.showFavourites(products, isReload, empty)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(message: String?) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        // An error raised while no view is attached is registered under SkipStrategy and so is not
        // shown later.
        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openProductCard(productId: Long) {
        val viewCommand = OpenProductCardCommand(productId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.openProductCard(productId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showFavouriteRemoved(position: Int) {
        val viewCommand = ShowFavouriteRemovedCommand(position)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showFavouriteRemoved(position)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openGoodsDashboard() {
        val viewCommand = OpenGoodsDashboardCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.openGoodsDashboard()
        }

        viewCommands.afterApply(viewCommand)
    }
}
