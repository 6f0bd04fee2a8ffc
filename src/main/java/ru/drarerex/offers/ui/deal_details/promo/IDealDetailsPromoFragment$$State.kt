/*
 * Records and relays the calls a presenter makes to an IDealDetailsPromoFragment, following the
 * Moxy view-state pattern. Each method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply, so its strategy can store or discard it. Only if views are attached
 * does it call the same method on each view and then report afterApply. The inner command classes
 * replay a stored call on a view that attaches later. bindView, showGoodsProducts and
 * showTradePoints keep only their latest call, location and navigation calls run once even if
 * deferred, and link, favourite and alert calls are dropped when no view is attached.
 */
package ru.drarerex.offers.ui.deal_details.promo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.TradePoint

class `IDealDetailsPromoFragment$$State` :
    MvpViewState<IDealDetailsPromoFragment>(),
    IDealDetailsPromoFragment {
    override fun bindView(deal: DealResponse) {
        val command = BindViewCommand(deal)
        // beforeApply comes first so the strategy can record the command even when no view is
        // attached, letting it be replayed on attach.
        viewCommands.beforeApply(command)
        // Without an attached view the call stops here; the command survives only if its strategy
        // kept it in beforeApply.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.bindView(deal)
        }
        // afterApply lets a strategy act once the views have run the call, such as removing a
        // one-time command.
        viewCommands.afterApply(command)
    }

    override fun showGoodsProducts(
        title: String?,
        goodsItems: List<GoodsListProduct>,
        catalogBtnLabel: String?,
        loadMoreBtnLabel: String?,
        hasMore: Boolean,
        limitForDisplay: Int?
    ) {
        // All six arguments are held so a later replay shows the same title, items, labels,
        // more-flag and display limit.
        val command = ShowGoodsProductsCommand(
            title,
            goodsItems,
            catalogBtnLabel,
            loadMoreBtnLabel,
            hasMore,
            limitForDisplay
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showGoodsProducts(
                title,
                goodsItems,
                catalogBtnLabel,
                loadMoreBtnLabel,
                hasMore,
                limitForDisplay
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The geo flag, point list, partner and title are stored together so they replay as one
     * consistent call.
     */
    override fun showTradePoints(
        isGeoAvailable: Boolean,
        tradePoints: List<TradePoint>,
        partner: Partner?,
        tradePointsTitle: String?
    ) {
        val command = ShowTradePointsCommand(
            isGeoAvailable,
            tradePoints,
            partner,
            tradePointsTitle
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showTradePoints(isGeoAvailable, tradePoints, partner, tradePointsTitle)
        }
        viewCommands.afterApply(command)
    }

    override fun requestLocationPermission() {
        // A permission request made with no view attached is stored and shown once when a view
        // attaches, not again on each later attach.
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.requestLocationPermission()
        }
        viewCommands.afterApply(command)
    }

    override fun openLocationSettings() {
        val command = OpenLocationSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openLocationSettings()
        }
        viewCommands.afterApply(command)
    }

    override fun showLocationDisabled() {
        val command = ShowLocationDisabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLocationDisabled()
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

    override fun updateFavouriteItem(position: Int) {
        // With SkipStrategy this command is never stored, so a favourite update sent while no view
        // is attached is lost.
        val command = UpdateFavouriteItemCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateFavouriteItem(position)
        }
        viewCommands.afterApply(command)
    }

    override fun openLink(url: String) {
        val command = OpenLinkCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openLink(url)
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
     * A null alert is forwarded as is; how it is handled is left to the view.
     */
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
     * AddToEndSingleStrategy removes any earlier bindView command and appends this one, so a
     * reattached view gets only the latest deal.
     */
    inner class BindViewCommand(
        val deal: DealResponse
    ) : ViewCommand<IDealDetailsPromoFragment>("bindView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.bindView(deal)
        }
    }

    /**
     * The same single-latest rule applies: a newer product list replaces the stored one instead of
     * stacking behind it.
     */
    inner class ShowGoodsProductsCommand(
        val title: String?,
        val goodsItems: List<GoodsListProduct>,
        val catalogBtnLabel: String?,
        val loadMoreBtnLabel: String?,
        val hasMore: Boolean,
        val limitForDisplay: Int?
    ) : ViewCommand<IDealDetailsPromoFragment>(
        "showGoodsProducts",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.showGoodsProducts(title, goodsItems, catalogBtnLabel, loadMoreBtnLabel, hasMore, limitForDisplay)
        }
    }

    /**
     * Trade points are also kept as one latest call, including the geo flag and partner.
     */
    inner class ShowTradePointsCommand(
        val isGeoAvailable: Boolean,
        val tradePoints: List<TradePoint>,
        val partner: Partner?,
        val tradePointsTitle: String?
    ) : ViewCommand<IDealDetailsPromoFragment>("showTradePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.showTradePoints(isGeoAvailable, tradePoints, partner, tradePointsTitle)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command before applying it and removes it after, so each
     * call reaches a view at most once.
     */
    inner class ShowLocationDisabledCommand : ViewCommand<IDealDetailsPromoFragment>("showLocationDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.showLocationDisabled()
        }
    }

    /**
     * Held until some view applies it, then removed.
     */
    inner class RequestLocationPermissionCommand : ViewCommand<IDealDetailsPromoFragment>("requestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.requestLocationPermission()
        }
    }

    inner class OpenLocationSettingsCommand : ViewCommand<IDealDetailsPromoFragment>("openLocationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.openLocationSettings()
        }
    }

    /**
     * SkipStrategy keeps nothing, so this reaches only views attached at call time.
     */
    inner class UpdateFavouriteItemCommand(
        val position: Int
    ) : ViewCommand<IDealDetailsPromoFragment>("updateFavouriteItem", SkipStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.updateFavouriteItem(position)
        }
    }

    inner class ShowMicroAlertCommand(
        val microAlert: GoodsFavouriteAlert?
    ) : ViewCommand<IDealDetailsPromoFragment>("showMicroAlert", SkipStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.showMicroAlert(microAlert)
        }
    }

    /**
     * A link request is not replayed, so a view that attaches later will not reopen it.
     */
    inner class OpenLinkCommand(
        val url: String
    ) : ViewCommand<IDealDetailsPromoFragment>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.openLink(url)
        }
    }

    /**
     * Like UpdateFavouriteItemCommand, this holds only a position, so it must match the list the
     * view shows at call time.
     */
    inner class ShowFavouriteChangedCommand(
        val position: Int
    ) : ViewCommand<IDealDetailsPromoFragment>("showFavouriteChanged", SkipStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.showFavouriteChanged(position)
        }
    }

    /**
     * Navigation runs once, so recreating the view does not repeat the move.
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IDealDetailsPromoFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDealDetailsPromoFragment) {
            mvpView.makeNavigationAction(action)
        }
    }
}
