/*
 * Presenter for a cashback deal screen. The deal is assigned from outside before the first view
 * attach, which shows it, subscribes to favourite changes and requests the deal's products. The
 * loaded products list is shared state: view positions passed to the click handlers and to
 * showProductChanged index into it. Other handlers turn clicks into analytics events and
 * navigation actions built from the deal, the product or a parsed link. Every subscription goes
 * into disposables.
 */
package ru.drarerex.goods.ui.deal_card

import java.util.regex.Pattern

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.deal_products.DealProductsFragment

class DealCardPresenter(
    private val goodsRepository: IGoodsRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
    private val helpRouter: IHelpRouter
) : BaseMvpPresenter<IDealCardFragment>() {

    /**
     * If this is still null at first attach, nothing is shown and no products are requested.
     */
    var deal: DealResponse? = null

    /**
     * Mirrors the list last passed to showProducts, so positions here and in the view stay
     * aligned.
     */
    private val products = mutableListOf<GoodsListProduct>()

    /**
     * Latest micro alert returned by a favourite toggle; processMicroAlertClick navigates using
     * its button.
     */
    private var microAlert: GoodsFavouriteAlert? = null

    private fun listenFavourites() {
        goodsRepository
            .getFavouritesSubject()
            .observeOnMainThread()
            .subscribe { onFavouriteChanged(it) }
            .putIn(disposables)
    }

    private fun loadProducts() {
        // Without a deal id no request is made and the products list stays empty.
        val dealId = deal?.id ?: return
        goodsRepository
            .getGoodsCashbackByDeal(dealId, 6)
            .observeOnMainThread()
            .subscribe(
                { onProductsLoadingSuccess(it) },
                { /* loading errors are ignored */ }
            ).putIn(disposables)
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        // Only products present in the current list are updated; changes for other ids are
        // ignored.
        val index = products.indexOfFirst { it.id == result.first }.takeIf { it != -1 }
        index?.let {
            products[it].favourited = result.second
            viewState.showProductChanged(it)
        }
    }

    private fun onFavouriteSettingError(it: Throwable) {
        // Only a ClientException's message reaches the view; any other error is shown with a null
        // message.
        viewState.showActionError(if (it is ClientException) it.message else null)
    }

    private fun onFavouriteSettingSuccess(result: GoodsFavorite) {
        microAlert = result.microalert
        viewState.showMicroAlert(microAlert)
    }

    private fun onProductsLoadingSuccess(result: GoodsCashbackDealBlock) {
        products.replaceWith(result.elements.orEmpty())
        // A missing hasMore flag counts as true, so only an explicit false reports that there are
        // no more products.
        viewState.showProducts(products, result.hasMore != false)
    }

    fun log() {
        // With no deal the id argument becomes the string "null".
        analyticsManager.logEvent("open", "screen", "cashback_deal", deal?.id.toString())
    }

    override fun onFirstViewAttach() {
        deal?.let {
            viewState.showDeal(it)
        }
        listenFavourites()
        loadProducts()
    }

    fun processActionClick() {
        analyticsManager.logEvent("click", "button", "scan", null, "cashback_deal")
        viewState.makeNavigationAction(MainNavigationAction.OpenScanner)
    }

    fun processLinkClick(url: String) {
        val dealId = Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)")
            .matcher(url)
            .takeIf { it.find() && it.groupCount() > 3 }
            ?.group(3)
            ?.toLongOrNull()

        val partnerId = Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)")
            .matcher(url)
            .takeIf { it.find() && it.groupCount() > 3 }
            ?.group(3)
            ?.toLongOrNull()

        // A deal link takes priority when a URL matches both patterns.
        when {
            dealId != null -> {
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getDealDetailsFragment(dealId)))
            }
            partnerId != null -> {
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partnerId)))
            }
            else -> {
                // URLs matching neither pattern leave the app's navigation and open externally.
                viewState.openLinkInBrowser(url)
            }
        }
    }

    fun processLinkedPartnerClick() {
        deal?.partner?.id?.let {
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(it)))
        }
    }

    fun processMicroAlertClick() {
        // Nothing happens if no alert was received or its button has no link type.
        microAlert?.button?.linkType?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(it, null, null, null))
        }
    }

    fun processProductClick(position: Int) {
        // Positions outside the list are ignored.
        products.getOrNull(position)?.id?.let { productId ->
            analyticsManager.logEvent("click", "good", null, productId.toString(), "cashback_deal")
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(productId)))
        }
    }

    fun processProductLikeClick(position: Int) {
        // Requests the opposite of the current flag, treating null as not favourited. The local
        // flag is not changed here; the list changes only in onFavouriteChanged.
        val product = products.getOrNull(position) ?: return
        analyticsManager.logEvent("click", "like", null, product.id.toString(), "cashback_deal")
        goodsRepository
            .setFavourited(
                product.id,
                product.favourited != true
            )
            .observeOnMainThread()
            .subscribe(
                { onFavouriteSettingSuccess(it) },
                { onFavouriteSettingError(it) }
            )
            .putIn(disposables)
    }

    fun processProductsMoreClick() {
        // The event is logged even when there is no deal id to navigate with.
        analyticsManager.logEvent("click", "button", "another_good", null, "cashback_deal")
        val dealId = deal?.id ?: return
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(DealProductsFragment.newInstance(dealId)))
    }

    fun processRulesMoreClick(title: String) {
        // Nothing happens unless the deal has a rules file; the given title is passed through to
        // the PDF screen.
        deal?.goodsDealParams?.rules?.file?.let { file ->
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(helpRouter.getPdfFragment(file, title)))
        }
    }

}
