/*
 * Drives the partner card screen: it loads one partner by id, then fills in its coupons, deals,
 * linked partners and contacts, and turns user clicks into analytics events and navigation actions
 * on the view. The flow starts in onFirstViewAttach, which subscribes to the partner and coupon
 * favourite streams and then loads the partner. A successful partner load starts every other load,
 * so the lists and contacts stay empty until then. The partner, contacts and the three lists are
 * shared state read by the click handlers. Rx subscriptions are collected in disposables, and the
 * single coroutine, which refreshes location-based contacts, runs in a scope cancelled in
 * onDestroy.
 */
package ru.drarerex.offers.ui.partner_card

import android.os.Bundle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.HowToOpenerBtnType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerBubbleType
import ru.drarerex.core.model.network.PartnerContacts
import ru.drarerex.core.model.network.PartnerDeals
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.map.MapFragment
import java.util.regex.Pattern

class PartnerCardPresenter(
    private val partnersRepository: IPartnersRepository,
    private val locationManager: ILocationManager,
    private val analyticsManager: IAnalyticsManager,
    private val marketRouter: IMarketRouter,
    private val couponsRepository: ICouponsRepository,
    private val helpRouter: IHelpRouter,
) : BaseMvpPresenter<IPartnerCardFragment>() {

    /**
     * Every repository call and analytics event uses this id, so it must be set before
     * onFirstViewAttach; while it is left at -1, requests go out with -1.
     */
    var partnerId = -1L
    /**
     * Honoured only after a reload of coupons (the first page), never after a "load more" page.
     */
    var scrollToCoupons = false
    private var partner: Partner? = null
    private val coupons = mutableListOf<CouponProduct>()
    private val deals = mutableListOf<BonusPlusDeal>()
    private val linkedPartners = mutableListOf<Partner>()
    /**
     * Guards against overlapping coupon page requests; both the success and the error callback
     * clear it, so a failed request does not block later ones.
     */
    private var isCouponsLoading = false
    /**
     * Paging cursor: the id of the last coupon in the most recent page, null before the first
     * page. If a page ends with id 42, the next request passes 42; an empty page sets it back to
     * null.
     */
    private var couponsLastElementId: Long? = null
    private var contacts: PartnerContacts? = null
    /**
     * Snapshot of the contacts that came with the partner, kept as the fallback when the
     * location-based refresh cannot be done.
     */
    private var initialContactsForDeferredUpdate: PartnerContacts? = null
    /**
     * SupervisorJob keeps the scope usable if one child fails, and Main.immediate runs view
     * updates on the main thread without an extra dispatch when already there.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The empty error handler stops Rx from raising an unhandled-error failure, but an error still
     * ends the stream silently.
     */
    private fun listenCouponFavorites() {
        couponsRepository.getFavouritesSubject()
            .observeOnMainThread()
            .subscribe(
                ::onCouponFavouritesChanged,
                {},
            )
            .putIn(disposables)
    }

    private fun listenPartnerFavorites() {
        partnersRepository.favouritesSubject
            .observeOnMainThread()
            .subscribe(
                ::onFavouritesChanged,
                {},
            )
            .putIn(disposables)
    }

    private fun loadCoupons(isReload: Boolean) {
        if (isCouponsLoading) return
        isCouponsLoading = true
        partnersRepository.getPartnerCoupons(partnerId, couponsLastElementId)
            .observeOnMainThread()
            .subscribe(
                { onCouponsLoadingSucess(it, isReload) },
                { onCouponsLoadingError(it, isReload) },
            )
            .putIn(disposables)
    }

    private fun loadDeals() {
        partnersRepository.getPartnerDeals(partnerId)
            .observeOnMainThread()
            .subscribe(
                ::onDealsLoadingSuccess,
                {},
            )
            .putIn(disposables)
    }

    private fun loadLinkedPartners() {
        partnersRepository.getLinkedPartners(partnerId)
            .observeOnMainThread()
            .subscribe(
                ::onLinkedPartnersLoadingSuccess,
                {},
            )
            .putIn(disposables)
    }

    private fun loadPartner() {
        viewState.showPartnerLoadingState(LoadingState.LOADING, null)
        partnersRepository.getPartner(partnerId)
            .observeOnMainThread()
            .subscribe(
                ::onPartnerLoadingSuccess,
                ::onPartnerLoadingError,
            )
            .putIn(disposables)
    }

    /**
     * Data is (id, favourited). A null id matches no coupon, yet the view is still asked to
     * redraw.
     */
    private fun onCouponFavouritesChanged(data: Pair<Long?, Boolean?>?) {
        val id = data?.first
        val favourited = data?.second
        coupons.forEach {
            if (id != null && it.id == id) {
                it.favourited = favourited
            }
        }
        viewState.updateCoupons()
    }

    private fun onCouponsLoadingError(throwable: Throwable, isReload: Boolean) {
        isCouponsLoading = false
        // Failures of the reload (first page) are silent; only a failed "load more" shows an
        // error.
        if (!isReload) {
            viewState.showError((throwable as? ClientException)?.message)
        }
    }

    private fun onCouponsLoadingSucess(result: CouponsProducts, isReload: Boolean) {
        isCouponsLoading = false
        val newCoupons = result.elements.orEmpty()
        // A reload replaces the list and a "load more" appends to it, so the list is the
        // concatenation of all pages since the last reload.
        if (isReload) coupons.replaceWith(newCoupons) else coupons += newCoupons
        couponsLastElementId = newCoupons.lastOrNull()?.id
        // More pages are offered unless hasMore is explicitly false, and only if this page had
        // items. For example, hasMore null with 10 items gives true, while hasMore true with 0
        // items gives false.
        viewState.showCoupons(coupons, result.hasMore != false && newCoupons.isNotEmpty(), partner)
        if (isReload && scrollToCoupons) {
            viewState.scrollToCoupons()
        }
    }

    private fun onDealsLoadingSuccess(result: PartnerDeals) {
        deals.replaceWith(result.elements.orEmpty())
        viewState.showDeals(deals)
    }

    /**
     * Updates the partner and the first linked partner whose id matches, then redraws both,
     * because the same partner can appear in both places.
     */
    private fun onFavouritesChanged(data: Pair<Long?, Boolean?>?) {
        val id = data?.first
        val favourited = data?.second

        if (partner?.id == id) {
            partner?.favourited = favourited
        }

        linkedPartners.firstOrNull { it.id == id }?.let { linkedPartner ->
            linkedPartner.favourited = favourited
        }

        // The like state is shown only when the flag is non-null.
        partner?.favourited?.let {
            viewState.showFavouriteChanged(it)
        }

        viewState.showLinkedPartners(linkedPartners)
    }

    private fun onLinkedPartnersLoadingSuccess(result: Partners) {
        linkedPartners.replaceWith(result.elements.orEmpty())
        viewState.showLinkedPartners(linkedPartners)
    }

    private fun onPartnerLoadingError(throwable: Throwable) {
        val errorMessage = (throwable as? ClientException)?.message
        viewState.showPartnerLoadingState(LoadingState.ERROR, errorMessage)
    }

    /**
     * Partner and contacts are stored before anything else, so click handlers work as soon as the
     * card is shown. Updatable contacts show a loading placeholder and request location
     * permission; the answer arrives in processLocationPermissionResult. Deals load only when
     * dealsCount > 0, with null counted as 0. Linked partners load whenever the list is non-null,
     * even if it is empty.
     */
    private fun onPartnerLoadingSuccess(result: Partner) {
        partner = result
        contacts = result.contacts
        viewState.showPartner(result)
        viewState.showPartnerLoadingState(LoadingState.NONE, null)
        if (contacts?.updatable == true) {
            initialContactsForDeferredUpdate = contacts
            viewState.showContactsLoading(result)
            viewState.requestLocationPermission()
        } else {
            viewState.showContacts(contacts, result)
        }
        loadCoupons(true)
        if ((result.dealsCount ?: 0) > 0) {
            loadDeals()
        } else {
            viewState.showDeals(emptyList())
        }
        if (result.linkedPartners != null) {
            loadLinkedPartners()
        } else {
            viewState.showLinkedPartners(emptyList())
        }
    }

    private fun processCouponFavouriteClick(coupon: CouponProduct) {
        // A null flag counts as not favourite, so the click sets it to true. The local coupon is
        // not changed here; its flag changes only when the favourites stream reports it.
        val favourite = coupon.favourited != true
        couponsRepository.setFavourite(coupon.id, favourite)
            .observeOnMainThread()
            .subscribe(
                {},
                {},
            ).putIn(disposables)
    }

    /**
     * Same toggle for a linked partner; unlike the public processFavouriteClick, it logs no
     * analytics event.
     */
    private fun processFavouriteClick(partner: Partner) {
        val favourite = partner.favourited != true
        partnersRepository.setFavourite(partner.id, favourite)
            .observeOnMainThread()
            .subscribe(
                {},
                {},
            )
            .putIn(disposables)
    }

    // Deal links open the deal card, partner links the partner card, anything else goes to the browser
    private fun processLinkClick(url: String) {
        var id: Long? = null
        val regexp = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)"
        val matcher = Pattern.compile(regexp).matcher(url)
        if (matcher.find() && matcher.groupCount() > 3) {
            id = matcher.group(3)?.toLongOrNull()
        }

        var partnerId: Long? = null
        val regexp2 = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)"
        // usePattern keeps the matcher's input but not its position, and the first find has moved
        // past the match, so reset starts the partner search at the beginning of the url again.
        matcher.usePattern(Pattern.compile(regexp2)).reset()
        if (matcher.find() && matcher.groupCount() > 3) {
            partnerId = matcher.group(3)?.toLongOrNull()
        }

        // A url that matches both patterns opens the deal, not the partner.
        if (id != null) {
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(DealDetailsFragment.newInstance(id)))
        } else if (partnerId != null) {
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(PartnerCardFragment.newInstance(partnerId)))
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "partner", partnerId.toString())
    }

    override fun onDestroy() {
        // Cancelling before super ends a pending contacts lookup, so it cannot update a destroyed
        // view.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        // Favourite streams are subscribed before the partner loads, so changes made while loading
        // still reach the stored state.
        listenPartnerFavorites()
        listenCouponFavorites()
        loadPartner()
    }

    fun processActionClick() {
        partner?.let {
            // Any opener type other than LINK, including a missing howTo, opens the how-to screen.
            // A LINK opener without a link does nothing and logs nothing.
            if (it.howTo?.openerBtn?.type != HowToOpenerBtnType.LINK) {
                analyticsManager.logEvent("click", "button", "get_bonuses", partnerId.toString(), "partner")
                viewState.openHowTo(it)
            } else {
                it.howTo?.openerBtn?.link?.let {
                    viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
                }
            }
        }
    }

    fun processAddressClick() {
        analyticsManager.logEvent("click", "button", "map", partnerId.toString(), "partner")
        // The partner may still be null here if it has not loaded yet; it is passed as is.
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                ru.drarerex.offers.ui.map.MapFragment.newInstance(
                    partner
                )
            )
        )
    }

    fun processBubbleClick(position: Int) {
        // getOrNull makes an out-of-range position a no-op instead of an exception.
        partner?.bubbles?.getOrNull(position)?.let {
            when (it.type) {
                PartnerBubbleType.EARN_BONUSES -> {
                    analyticsManager.logEvent("click", "bubble", "get_bonuses", partnerId.toString(), "partner")
                    viewState.openEarnInfo(partnerId)
                }
                PartnerBubbleType.SPEND_BONUSES -> {
                    analyticsManager.logEvent("click", "bubble", "debiting_bonuses", partnerId.toString(), "partner")
                    viewState.openSpendInfo(partnerId)
                }
                PartnerBubbleType.LINK -> {
                    analyticsManager.logEvent("click", "bubble", it.link?.type?.type, partnerId.toString(), "partner")
                    it.link?.let {
                        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
                    }
                }
                else -> {
                    it.anchor?.let {
                        viewState.scrollTo(it)
                    }
                }
            }
        }
    }

    fun processCouponClick(position: Int) {
        coupons.getOrNull(position)?.let {
            val id = it.id
            analyticsManager.logEvent("click", "market_item", "product", id.toString(), "partner")
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    marketRouter.getCouponCardFragment(id)
                )
            )
        }
    }

    fun processCouponLikeClick(position: Int) {
        coupons.getOrNull(position)?.let {
            processCouponFavouriteClick(it)
        }
    }

    fun processCouponsDescriptionsLinkClick(url: String) {
        processLinkClick(url)
    }

    fun processCouponsMoreClick() {
        // Continues from couponsLastElementId and appends, and does nothing while a page request
        // is in flight.
        loadCoupons(false)
    }

    fun processDealClick(position: Int) {
        val index = position
        deals.getOrNull(index)?.let {
            val id = it.id
            analyticsManager.logEvent("click", "deal", null, id.toString(), "partner")
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(DealDetailsFragment.newInstance(id)))
        }
    }

    fun processDescriptionLinkClick(url: String) {
        analyticsManager.logEvent("click", "button", "body", partnerId.toString(), "partner")
        processLinkClick(url)
    }

    /**
     * Only the "earn_info" result is handled; if url or title is missing, it returns without
     * navigating.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "earn_info" -> {
                val url = data.getString("url") ?: return
                val title = data.getString("title") ?: return
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(helpRouter.getPdfFragment(url, title)))
            }
            else -> {}
        }
    }

    fun processFavouriteClick() {
        analyticsManager.logEvent("click", "button", "like", partnerId.toString(), "partner")
        // Toggles from the loaded partner's flag but sends partnerId; before the partner loads,
        // the flag is null and the request sets favourite to true.
        val favourite = partner?.favourited != true
        partnersRepository.setFavourite(partnerId, favourite)
            .observeOnMainThread()
            .subscribe(
                {},
                {},
            )
            .putIn(disposables)
    }

    fun processLinkedPartnerClick(position: Int) {
        val index = position
        linkedPartners.getOrNull(index)?.let {
            val id = it.id
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(PartnerCardFragment.newInstance(id)))
        }
    }

    fun processLinkedPartnerLikeClick(position: Int) {
        val index = position
        linkedPartners.getOrNull(index)?.let {
            processFavouriteClick(it)
        }
    }

    // Updatable contacts are reloaded for the current location; on any failure the initial ones are shown
    fun processLocationPermissionResult(isGranted: Boolean) {
        // The location state event is logged on every call, even when the contacts need no update.
        analyticsManager.logLocationStateEvent()
        if (contacts?.updatable != true) return
        val partner = partner ?: return
        // Falls back to the current contacts when no snapshot was kept.
        val contactsOnStart = initialContactsForDeferredUpdate ?: contacts
        if (!isGranted) {
            viewState.showContacts(contactsOnStart, partner)
            return
        }
        coroutineScope.launch {
            val location = locationManager.currentLocation()
            if (location == null) {
                viewState.showContacts(contactsOnStart, partner)
                return@launch
            }
            try {
                // On success the field is replaced, so later phone and site clicks use the
                // location-based contacts.
                contacts = partnersRepository.getPartnerContacts(partnerId, location.latitude, location.longitude).await()
                viewState.showContacts(contacts, partner)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                viewState.showContacts(contactsOnStart, partner)
            }
        }
    }

    fun processPhoneClick() {
        // Uses the contacts phone if it is not blank, otherwise the partner's own phone. With
        // neither, it returns before logging.
        val phone = contacts?.phone?.takeUnless { it.isNullOrBlank() }
            ?: partner?.phone?.takeUnless { it.isNullOrBlank() }
            ?: return
        analyticsManager.logEvent("click", "button", "phone", partnerId.toString(), "partner")
        viewState.openDial(phone)
    }

    fun processRetryClick() {
        loadPartner()
    }

    fun processRulesMoreClick(title: String) {
        // Without a rules file URL, nothing is logged and nothing opens.
        partner?.rulesFile?.url?.let {
            analyticsManager.logEvent("click", "button", "rules", partnerId.toString(), "partner")
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(helpRouter.getPdfFragment(it, title)))
        }
    }

    fun processShareClick() {
        partner?.shareText?.let {
            viewState.openSharing(it)
        }
    }

    fun processSiteClick() {
        // Prefers the contacts site over the partner's site. Only null is skipped here, so an
        // empty url is still logged and opened.
        val url = contacts?.siteLink?.url ?: partner?.siteLink?.url ?: return
        analyticsManager.logEvent("click", "button", "site", partnerId.toString(), "partner")
        viewState.openLinkInBrowser(url)
    }

    fun processSpecialConditionsLinkClick(url: String) {
        analyticsManager.logEvent("click", "button", "special_conditions", partnerId.toString(), "partner")
        processLinkClick(url)
    }
}
