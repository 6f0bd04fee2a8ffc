/*
 * Queues each call to the goods card view as a Moxy command and forwards it to every attached
 * view. Every method follows one order: build a command holding the arguments, pass it to
 * beforeApply, stop if no view is attached, call the method on each view, then pass it to
 * afterApply. The command queue in viewCommands is the shared state; it lets a view that attaches
 * later get the calls it missed. Each command's strategy class decides whether it is replayed.
 */
package ru.drarerex.goods.ui.card

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.MicroNotification

/**
 * Implements the view interface, so presenters call it as if it were the view.
 */
class `IGoodsCardFragment$$State` : MvpViewState<IGoodsCardFragment>(), IGoodsCardFragment {

    /**
     * AddToEndSingleStrategy keeps only the latest "showProduct" command in the queue. A
     * reattached view gets the most recent product, not every earlier one.
     */
    inner class ShowProductCommand(@JvmField val goodsProduct: GoodsProduct?) :
        ViewCommand<IGoodsCardFragment>(
            "showProduct",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IGoodsCardFragment) {
            // A null product is stored and forwarded unchanged; the view decides how to handle it.
            view.showProduct(goodsProduct)
        }

    }

    /**
     * The same five-step sequence is repeated in every method below; keep that order when adding a
     * new one.
     */
    override fun showProduct(goodsProduct: GoodsProduct?) {
        val command = ShowProductCommand(goodsProduct)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the strategy's post-delivery step runs only
        // after a real delivery.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProduct(goodsProduct)
        }

        // With OneExecutionStateStrategy this removes the delivered command, so it is not shown
        // again on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same keep-latest strategy as the product, so the user's own rating value survives
     * view recreation.
     */
    inner class ShowRatingUserValueCommand(@JvmField val ratingValue: Int?) :
        ViewCommand<IGoodsCardFragment>(
            "showRatingUserValue",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IGoodsCardFragment) {
            view.showRatingUserValue(ratingValue)
        }

    }

    override fun showRatingUserValue(ratingValue: Int?) {
        val command = ShowRatingUserValueCommand(ratingValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRatingUserValue(ratingValue)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: if no view is attached, the command waits in the queue and is
     * delivered once on the next attach, then dropped.
     */
    inner class ShowRatingCommand(@JvmField val rating: GoodsProductRating?) :
        ViewCommand<IGoodsCardFragment>("showRating", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardFragment) {
            view.showRating(rating)
        }

    }

    override fun showRating(rating: GoodsProductRating?) {
        val command = ShowRatingCommand(rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRating(rating)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The result is non-null here, unlike the rating above.
     */
    inner class ShowRatingChangedCommand(@JvmField val result: GoodsProductRatingResult) :
        ViewCommand<IGoodsCardFragment>("showRatingChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardFragment) {
            view.showRatingChanged(result)
        }

    }

    override fun showRatingChanged(result: GoodsProductRatingResult) {
        val command = ShowRatingChangedCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRatingChanged(result)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, like the other notification-style commands below.
     */
    inner class ShowReviewChangedCommand(@JvmField val microNotification: MicroNotification) :
        ViewCommand<IGoodsCardFragment>(
            "showReviewChanged",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: IGoodsCardFragment) {
            view.showReviewChanged(microNotification)
        }

    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        val command = ShowReviewChangedCommand(microNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showReviewChanged(microNotification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null message is forwarded as is.
     */
    inner class ShowErrorCommand(@JvmField val message: String?) :
        ViewCommand<IGoodsCardFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardFragment) {
            view.showError(message)
        }

    }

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

    /**
     * The favourite flag is nullable and passed through without change.
     */
    inner class UpdateFavouriteItemCommand(@JvmField val favourited: Boolean?) :
        ViewCommand<IGoodsCardFragment>(
            "updateFavouriteItem",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: IGoodsCardFragment) {
            view.updateFavouriteItem(favourited)
        }

    }

    override fun updateFavouriteItem(favourited: Boolean?) {
        val command = UpdateFavouriteItemCommand(favourited)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateFavouriteItem(favourited)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMicroAlertCommand(@JvmField val microAlert: GoodsFavouriteAlert?) :
        ViewCommand<IGoodsCardFragment>("showMicroAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardFragment) {
            view.showMicroAlert(microAlert)
        }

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

    /**
     * Delivered at most once, so the navigation is not repeated when the view is recreated.
     */
    inner class MakeNavigationActionCommand(@JvmField val action: MainNavigationAction) :
        ViewCommand<IGoodsCardFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IGoodsCardFragment) {
            view.makeNavigationAction(action)
        }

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

}
