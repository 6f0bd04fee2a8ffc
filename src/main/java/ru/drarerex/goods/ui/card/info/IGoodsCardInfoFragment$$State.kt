/*
 * Moxy view state for the goods card info screen. Each view method wraps its arguments in a
 * command and hands it to the command queue. It then forwards the call to every attached view and
 * lets the queue react to the execution. Queued commands are replayed to views that attach later.
 * Product, similar products and banner calls use AddToEndSingleStrategy, which keeps only the
 * latest command of its kind. The remaining calls use OneExecutionStateStrategy.
 */
package ru.drarerex.goods.ui.card.info

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core.model.GoodsScanHistoryBanners

class `IGoodsCardInfoFragment$$State` : MvpViewState<IGoodsCardInfoFragment>(), IGoodsCardInfoFragment {

    override fun showProduct(product: GoodsProduct) {
        val command = ShowProductCommand(product)
        // beforeApply comes first, so the command is queued even when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view attaches and receives it.
        if (hasNotView()) return

        views.forEach {
            it.showProduct(product)
        }

        // afterApply lets the strategy drop commands that must run only once. For this command the
        // entry stays for replay.
        viewCommands.afterApply(command)
    }

    override fun showSimilarProducts(response: GoodsSimilarProducts?) {
        val command = ShowSimilarProductsCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSimilarProducts(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The type travels with the command, so a replayed banner lands in the same top or bottom
     * slot.
     */
    override fun showBanner(banner: BannerResponse?, type: GoodsScanHistoryBanners) {
        val command = ShowBannerCommand(banner, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showBanner(banner, type)
        }

        viewCommands.afterApply(command)
    }

    override fun updateFavouriteItem(position: Int, favourited: Boolean?) {
        val command = UpdateFavouriteItemCommand(position, favourited)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateFavouriteItem(position, favourited)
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

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command holds the call's arguments. Its tag and strategy class decide how the
     * queue keeps it, and apply repeats the call on a view during replay.
     */
    inner class ShowProductCommand(
        val product: GoodsProduct
    ) : ViewCommand<IGoodsCardInfoFragment>("showProduct", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.showProduct(product)
        }
    }

    inner class ShowSimilarProductsCommand(
        val response: GoodsSimilarProducts?
    ) : ViewCommand<IGoodsCardInfoFragment>("showSimilarProducts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.showSimilarProducts(response)
        }
    }

    inner class ShowBannerCommand(
        val banner: BannerResponse?,
        val type: GoodsScanHistoryBanners
    ) : ViewCommand<IGoodsCardInfoFragment>("showBanner", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.showBanner(banner, type)
        }
    }

    /**
     * One-execution: the update reaches a view once and is not replayed to a view attached later.
     */
    inner class UpdateFavouriteItemCommand(
        val position: Int,
        val favourited: Boolean?
    ) : ViewCommand<IGoodsCardInfoFragment>("updateFavouriteItem", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.updateFavouriteItem(position, favourited)
        }
    }

    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?
    ) : ViewCommand<IGoodsCardInfoFragment>("showMicroAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.showMicroAlert(microAlert)
        }
    }

    inner class ShowDialogCommand(
        val dialog: DialogFragment
    ) : ViewCommand<IGoodsCardInfoFragment>("showDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.showDialog(dialog)
        }
    }

    /**
     * Also one-execution, so a reattached view does not repeat a navigation already performed.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IGoodsCardInfoFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardInfoFragment) {
            view.makeNavigationAction(action)
        }
    }
}
