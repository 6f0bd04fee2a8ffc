/*
 * Drives the default deal details screen. onExtras must supply the deal before onCreate: onCreate
 * shows the deal, loads the partner's other deals and, for goods deals only, the first page of
 * cashback products. User clicks become navigation actions on the view, and most of them also log
 * an analytics event. The presenter caches the partner id, the latest cashback page, the last
 * micro alert and a paging cursor between calls. Every subscription is added to disposables.
 */
package ru.drarerex.offers.ui.deal_details.deal_default

import android.os.Build
import android.os.Bundle
import java.util.regex.Pattern
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealCouponType
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealType
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.deal_details.coupon.DealCouponDialogFragment
import ru.drarerex.offers.ui.map.MapFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

class DealDetailsDefaultPresenter(
    private val partnersRepository: IPartnersRepository,
    private val analyticsManager: IAnalyticsManager,
    private val goodsRepository: IGoodsRepository,
    private val goodsRouter: IGoodsRouter,
    private val helpRouter: IHelpRouter
) :
    BasePresenter<IDealDetailsDefaultFragment>() {

    /**
     * Only onExtras assigns this, so any method that runs first throws because the property is
     * uninitialized.
     */
    private lateinit var deal: DealResponse
    /**
     * Set only when the deal has a partner, and processActionClick reads it to choose what the map
     * shows.
     */
    private var partnerId: Long? = null
    /**
     * Holds only the most recently received page, because each load replaces it rather than
     * merging. Like clicks index into this page by position.
     */
    private var cashBacGoodsBlock: GoodsCashbackDealBlock? = null
    /**
     * Comes from the latest favourite toggle and is read by onMicroAlertClick.
     */
    private var microAlert: GoodsFavouriteAlert? = null


    /**
     * Only a ClientException passes its message on. Any other error passes null instead.
     */
    internal fun handleError(throwable: Throwable) {
        if (throwable is ClientException) {
            mView?.showError(throwable.message)
        } else {
            mView?.showError(null)
        }
    }

    /**
     * A deal without a partner makes no request and leaves partnerId unchanged. If the response
     * has no elements, the view gets an empty list.
     */
    private fun loadPartnerOtherDeals(dealResponse: DealResponse) {
        val partner = dealResponse.partner
        if (partner != null) {
            val partnerId = partner.id
            this.partnerId = partnerId
            (partnersRepository
                .getPartnerDeals(partnerId, dealResponse.id)
                .map { it.elements ?: emptyList() }
                .observeOnMainThread()
                .subscribe({ mView?.showOtherDeals(it) }, { handleError(it) })).putIn(disposables)
        }
    }

    private fun onFavouriteChange(goodsFavorite: GoodsFavorite?, position: Int) {
        microAlert = goodsFavorite?.microalert
        // Writing the new flag into the cached element makes the next like click toggle from the
        // updated state.
        cashBacGoodsBlock?.elements?.get(position)?.favourited = goodsFavorite?.favourited
        mView?.updateFavouriteItem(position, goodsFavorite?.favourited)
        mView?.showMicroAlert(goodsFavorite?.microalert)
    }

    fun onMicroAlertClick() {
        val button = microAlert?.button ?: return
        val linkType = button.linkType ?: return
        mView?.makeNavigationAction(MainNavigationAction.OpenBy(linkType, null, null, null))
    }

    fun openDeal(bonusPlusDeal: BonusPlusDeal) {
        mView?.makeNavigationAction(MainNavigationAction.PushFragment(DealDetailsFragment.newInstance(bonusPlusDeal.id)))
    }

    /**
     * A deal with no coupon (couponType null or NONE) is checked as offline first, which opens the
     * map, then as online with a link, which opens the browser. Everything else goes to the coupon
     * dialog.
     */
    fun processActionClick() {
        val deal = deal
        val couponType = deal.couponType
        val url = deal.gotoLink?.url

        if (deal.isOffline() && (couponType == null || couponType == DealCouponType.NONE)) {
            deal.id?.let { dealId ->
                analyticsManager.logEvent("click", "button",
                                          "search_point", dealId.toString(),
                                          "deal")
            }
            // A null partnerId means no partner was found when the other deals loaded, so the map
            // opens without one.
            if (partnerId == null) {
                mView?.makeNavigationAction(MainNavigationAction.PushFragment(MapFragment.newInstance(null)))
            } else {
                mView?.makeNavigationAction(MainNavigationAction.PushFragment(MapFragment.newInstance(deal.partner)))
            }
        } else if (deal.isOnline() && (couponType == null || couponType == DealCouponType.NONE) && url != null) {
            // This event logs deal.id as text even when it is null.
            analyticsManager.logEvent("click", "button",
                                      "goto_link", deal.id.toString(),
                                      "deal")
            mView?.showLinkInBrowser(url)
        } else {
            // Deals with a coupon, and online deals without a link, open the coupon dialog
            deal.id?.let { dealId ->
                analyticsManager.logEvent("click", "button",
                                          "deal_coupon", dealId.toString(),
                                          "deal")
            }
            mView?.showDialogFragment(DealCouponDialogFragment.newInstance(deal))
        }
    }

    fun processCashBackMoreClick() {
        // If the block has no link type, nothing happens.
        val type = cashBacGoodsBlock?.link?.type ?: return
        mView?.makeNavigationAction(MainNavigationAction.OpenBy(type, null, null, null))
    }

    fun processConditionActionClick() {
        val link = deal.conditions?.button?.link
        if (link != null) {
            mView?.makeNavigationAction(MainNavigationAction.OpenByLink(link = link))
        }
    }

    fun processGoodsProductClick(goodsListProduct: GoodsListProduct?) {
        if (goodsListProduct != null) {
            val id = goodsListProduct.id
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(fragment = goodsRouter.getGoodsCardFragment(id)))
        }
    }

    /**
     * A favourited value of null or false sends true and true sends false, so an unknown state
     * becomes a like.
     */
    fun processLikeClick(position: Int) {
        val goodsList = cashBacGoodsBlock?.elements?.get(position) ?: return
        (
            goodsRepository
            .setFavourited(goodsList.id, goodsList.favourited != true)
            .observeOnMainThread()
            .subscribe({ onFavouriteChange(it, position) }, ::handleError)).putIn(disposables)
    }

    /**
     * Holds the id of the last element in the last page received. Null means either nothing has
     * loaded yet or the last page was empty.
     */
    private var cashbackProductsLastElementId: Long? = null

    /**
     * isReload true clears the cursor and fetches the first page. isReload false fetches the next
     * page only while the cursor is non-null. For example, a page that returns no elements sets
     * the cursor to null, and from then on later non-reload calls do nothing until a reload.
     */
    fun loadGoodsCashBackProducts(isReload: Boolean = true) {
        val dealId = deal.id ?: return
        if (isReload || cashbackProductsLastElementId != null) {
            if (isReload){
                cashbackProductsLastElementId = null
            }
            (
                goodsRepository
                    .getGoodsCashbackByDeal(dealId = dealId, lastElementId = cashbackProductsLastElementId)
                    .doOnSuccess {
                        // This runs in doOnSuccess, before the switch to the main thread, so the
                        // cursor and block are updated before the view receives the page.
                        cashbackProductsLastElementId = it?.elements?.lastOrNull()?.id
                        cashBacGoodsBlock = it
                    }
                    .observeOnMainThread()
                    .subscribe({ mView?.showGoodsCashBackProducts(it, isReload) }, { handleError(it) })).putIn(disposables)
        }

    }

    fun processLinkClick(uriString: String) {
        analyticsManager.logEvent("click", "button",
                                  "body", deal.id.toString(),
                                  "deal")
        // Deal and partner links open inside the app, anything else as a plain link
        val dealLinkPattern = Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)")
        val dealMatcher = dealLinkPattern.matcher(uriString)
        // groupCount reports the pattern's four groups, so this check holds whenever find
        // succeeds. A digit run too long for a Long makes toLongOrNull return null, and the URL
        // falls through to the partner check.
        val dealId = if (dealMatcher.find() && dealMatcher.groupCount() > 3) {
            dealMatcher.group(3)?.toLongOrNull()
        } else {
            null
        }
        val partnerPattern = Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)")
        val partnerMatcher = partnerPattern.matcher(uriString)
        val partnerId = if (partnerMatcher.find() && partnerMatcher.groupCount() > 3) {
            partnerMatcher.group(3)?.toLongOrNull()
        } else {
            null
        }
        // A deal match takes priority over a partner match, and anything that matches neither
        // opens as a plain link.
        if (dealId != null) {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(DealDetailsFragment.newInstance(dealId)))
        } else if (partnerId != null) {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(PartnerCardFragment.newInstance(partnerId)))
        } else {
            mView?.openLink(uriString)
        }
    }

    fun processPartnerClick() {
        val partner = deal.partner ?: return
        val partnerId = partner.id
        analyticsManager.logEvent("click", "button",
                                  "partner", partnerId.toString(),
                                  "deal")
        mView?.makeNavigationAction(MainNavigationAction.PushFragment(PartnerCardFragment.newInstance(partnerId)))
    }

    fun showRules(title: String) {
        // The event is logged even when there is no rules file, and nothing is opened in that
        // case.
        deal.id?.let { dealId ->
            analyticsManager.logEvent("click", "button",
                                      "rules", dealId.toString(),
                                      "deal")
        }
        val rules = deal.files?.rules
        if (rules != null) {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(helpRouter.getPdfFragment(rules, title)))
        }
    }

    override fun onCreate(view: IDealDetailsDefaultFragment?) {
        super.onCreate(view)
        view?.showDeal(deal)
        loadPartnerOtherDeals(deal)
        // Only GOODS deals load cashback products, and they always start from the first page.
        if (deal.dealType == DealType.GOODS) {
            loadGoodsCashBackProducts()
        }
    }

    override fun onExtras(extras: Bundle?) {
        // Null extras return without setting deal, so the later onCreate fails on the
        // uninitialized property.
        extras ?: return
        // From API 33 the typed overload is used, and older versions use the untyped call.
        val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("deal", DealResponse::class.java)
        } else {
            extras.getParcelable<DealResponse>("deal")
        }
        // If the "deal" entry is missing or of the wrong type, this throws
        // IllegalArgumentException.
        deal = response ?: throw IllegalArgumentException("Deal argument required")
    }
}
