/*
 * Drives a subscription screen: it loads the subscription metadata, pages a coupons or partners
 * list described by that metadata, runs the start-subscription flow and turns clicks into
 * navigation or one-shot UI events. Construction starts the favourites listener and the first
 * metadata load, and can also start the subscription at once. A successful metadata load restarts
 * coupon paging, which appends pages to one shared items list. The position-based click handlers
 * index into that same list. Lasting screen state is exposed through LiveData, while navigation,
 * modals, errors and like refreshes go through event fields; all coroutines run in viewModelScope.
 */
package ru.drarerex.subsription.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.CouponsHeadingView
import ru.drarerex.core.model.network.CouponsPartners
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem
import ru.drarerex.subsription.ui.information.InformationFragment
import ru.drarerex.subsription.ui.managment.ManagementFragment

/**
 * isAutoStart is only read in init; when true, the start-subscription request is launched right
 * after the metadata load, without waiting for it.
 */
class SubscriptionViewModel(
    isAutoStart: Boolean,
    private val subscriptionRepository: ISubscriptionRepository,
    private val couponsRepository: ICouponsRepository,
    private val marketRouter: IMarketRouter,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager
) : ViewModel() {

    /**
     * Last loaded subscription; loadCoupons and processLinkClick read it, so coupons cannot load
     * before it is set.
     */
    private val _metadata = MutableLiveData<Subscription>()
    val metadata: LiveData<Subscription> get() = _metadata

    private val _couponsItems = MutableLiveData<List<CouponsDashboardItem>>()
    val couponsItems: LiveData<List<CouponsDashboardItem>> get() = _couponsItems

    /**
     * Tracks only the metadata request: LOADING, then NONE on success or ERROR on failure.
     */
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState

    /**
     * Holds the failure message only when a metadata load fails with a ClientException; any other
     * failure posts null.
     */
    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> get() = _metadataErrorMessage

    /**
     * Tracks the start-subscription action separately from metadata loading; handleError sets it
     * to ERROR.
     */
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> get() = _actionLoadingState

    /**
     * Every navigation request from the handlers below goes through this one event.
     */
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction> get() = _makeNavigationActionEvent

    private val _openRegulationsEvent = SingleLiveEvent<String>()
    val openRegulations: LiveData<String> get() = _openRegulationsEvent

    /**
     * Carries the ClientException message, or null for any other failure.
     */
    private val _processErrorEvent = SingleLiveEvent<String?>()
    val processErrorEvent: LiveData<String?> get() = _processErrorEvent

    private val _openYooKassa = SingleLiveEvent<YooKasssa>()
    val openYooKassa: LiveData<YooKasssa> get() = _openYooKassa

    private val _openNewPaymentModal = SingleLiveEvent<SubscriptionResultModal>()
    val openNewPaymentModal: LiveData<SubscriptionResultModal> get() = _openNewPaymentModal
    
    private val _openSubscribeConfirmationModal = SingleLiveEvent<SubscriptionStartPaymentMethods>()
    val openSubscribeConfirmationModal: LiveData<SubscriptionStartPaymentMethods>
        get() = _openSubscribeConfirmationModal

    /**
     * Fired with no payload after favourite flags are changed in place inside items, because the
     * list object itself is not replaced.
     */
    private val _updateLikesEvent = SingleLiveEvent<Unit>()
    val updateLikesEvent: LiveData<Unit> get() = _updateLikesEvent

    /**
     * Payment id taken from a start response that returned payment data; processResultScreenResult
     * needs it to fetch the payment result.
     */
    private var orderId: Long? = null

    /**
     * Paging state. isLoading blocks overlapping page requests, couponsJob is the running request
     * that a reload cancels, and hasMore and lastElementId come from the last page and form the
     * cursor for the next one.
     */
    private var isLoading: Boolean = false
    private var couponsJob: Job? = null
    private var hasMore: Boolean? = null

    private var lastElementId: Long? = null

    /**
     * One list is mutated by paging and by the favourites listener; adapter positions passed to
     * the click handlers are indexed against it.
     */
    private var items: MutableList<CouponsDashboardItem> = mutableListOf()

    /**
     * The favourites listener starts before metadata loading; the auto-start request runs
     * concurrently with the load rather than after it.
     */
    init {
        listenCouponFavourites()
        loadData()
        if (isAutoStart) {
            startSubscription()
        }
    }

    /**
     * Sets the given payment method as the default; the outcome is not reported to the view.
     */
    private fun changeMainPayment(
        paymentMethodId: Long
    ) {
        viewModelScope.launch {
            try {
                subscriptionRepository.changeDefaultPayment(paymentMethodId).await()
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Maps a start-subscription failure. A ClientException whose typed response has information
     * pushes an information screen. A ClientException without it posts its message, and any other
     * throwable posts null; the action state becomes ERROR in all three cases.
     */
    private fun handleError(
        throwable: Throwable
    ) {
        _actionLoadingState.value = LoadingState.ERROR
        val clientException = if (throwable is ClientException) throwable else null
        val response = clientException?.getResponse<SubscriptionInformations>()
        val information = response?.information
        if (information != null) {
            _makeNavigationActionEvent.value =
                MainNavigationAction.PushFragment(InformationFragment.newInstance(information))
        } else if (clientException != null) {
            _processErrorEvent.value = throwable.message
        } else {
            _processErrorEvent.value = null
        }
    }

    /**
     * For each (id, flag) pair emitted by the repository's favourites subject, updates the
     * favourited flag of every matching coupon in items, in both pair rows and partner blocks.
     */
    private fun listenCouponFavourites() {
        viewModelScope.launch {
            try {
                couponsRepository.getFavouritesSubject().asFlow().collect {
                    val couponId = it?.first
                    val isFavourite = it?.second
                    items.forEach { item ->
                        when (item) {
                            is CouponsDashboardItem.PartnerCoupons -> {
                                // Partner blocks hold their own Coupon wrappers; the More tail
                                // item is skipped.
                                item.items.forEach { block ->
                                    when (block) {
                                        is CouponsDashboardPartnerCouponsItem.Coupon -> {
                                            if (block.coupon.id == couponId) {
                                                block.coupon.favourited = isFavourite
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                            is CouponsDashboardItem.CouponsPair -> {
                                if (item.first.id == couponId) {
                                    item.first.favourited = isFavourite
                                }
                                if (item.second?.id == couponId) {
                                    item.second?.favourited = isFavourite
                                }
                            }
                            else -> {}
                        }
                    }
                    // Fired after every emission, even when no coupon matched.
                    _updateLikesEvent.call()
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Pages through coupons or partners for the metadata's coupon heading. Does nothing until
     * metadata with coupons has loaded, and the isLoading flag keeps two page requests from
     * running at once; a reload cancels the one in flight. The same mutable list is re-posted
     * after each change.
     */
    private fun loadCoupons(isReload: Boolean = false) {
        // Returns quietly when metadata or its coupons section is missing; loadData calls this
        // again after each metadata load.
        val data = metadata.value ?: return
        val couponsOffers = data.coupons ?: return
        // A reload skips the busy check and replaces the running job instead.
        if (isLoading && !isReload) return
        isLoading = true
        if (isReload) {
            couponsJob?.cancel()
            // Clearing and posting the empty list first lets the view drop the old rows before the
            // first new page arrives.
            items.clear()
            lastElementId = null
            _couponsItems.value = items
        }
        val filters = couponsOffers.filters
        couponsJob = viewModelScope.launch {
            try {
                // Filters with a null key or value are dropped, and null filters give an empty
                // map. Example: [(k1,v1),(k2,null)] becomes {k1=v1}.
                val request = filters
                    ?.mapNotNull {
                        val key = it.key
                        val value = it.value
                        if (key == null || value == null) return@mapNotNull null
                        return@mapNotNull key to value
                    }
                    ?.toMap()
                    ?: mapOf()
                val page = couponsOffers.let {
                    // Any view value other than PARTNERS loads plain coupons laid out in pairs.
                    when (it.view) {
                        CouponsHeadingView.PARTNERS -> {
                            couponsRepository.getPartners(request, lastElementId)
                                .await()
                                .let {
                                    // The cursor becomes the id of this page's last element; an
                                    // empty page sets it to null, which makes processLoadMore
                                    // stop.
                                    hasMore = it.hasMore
                                    lastElementId = it.elements?.lastOrNull()?.id
                                    toItems(it)
                                }
                        }
                        else -> {
                            couponsRepository.getCoupons(request, lastElementId)
                                .await()
                                .let {
                                    hasMore = it.hasMore
                                    lastElementId = it.elements?.lastOrNull()?.id
                                    toItems(it)
                                }
                        }
                    }
                }
                // isLoading is cleared only after the page has been added, so a load-more call
                // cannot start the next page early.
                items.addAll(page)
                _couponsItems.value = items
                isLoading = false
            } catch (e: Throwable) {
                // Cancellation is rethrown so that a job cancelled by a reload does not clear the
                // isLoading flag the reload has just set. Other failures only clear the flag and
                // show nothing.
                if (e is CancellationException) throw e
                isLoading = false
            }
        }
    }

    /**
     * Loads subscription metadata and, on success, restarts coupon paging from the first page.
     * Called from init, refresh, retry, the return from management, a start response with
     * information and an ok payment result.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                val metadata = subscriptionRepository.subscription().await()
                _metadata.value = metadata
                // Must follow the metadata assignment, because loadCoupons reads metadata.value.
                loadCoupons(isReload = true)
                _metadataLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                _metadataErrorMessage.value = (e as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Fetches the outcome of the payment with this id: information pushes an information screen,
     * otherwise a modal opens, and with neither nothing happens.
     */
    private fun loadResult(
        id: Long
    ) {
        viewModelScope.launch {
            try {
                val result = subscriptionRepository.paymentResult(id).await()
                val information = result.information
                if (information != null) {
                    _makeNavigationActionEvent.value =
                        MainNavigationAction.PushFragment(InformationFragment.newInstance(information))
                } else if (result.modal != null) {
                    _openNewPaymentModal.value = result.modal
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Sends the inverted flag, and a null flag counts as not favourite, so the request sets it to
     * true. The local item is not changed here.
     */
    private fun processCouponFavouriteClick(
        coupon: CouponProduct
    ) {
        val newFavorite = !(coupon.favourited ?: false)
        viewModelScope.launch {
            try {
                couponsRepository.setFavourite(coupon.id, newFavorite).await()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * confirmed is false by default and true after the payments confirmation dialog. Only the
     * first present field is acted on: payment methods open the confirmation modal, information
     * reloads metadata and pushes an information screen, and payment data stores the order id and
     * opens the payment screen.
     */
    private fun startSubscription(confirmed: Boolean? = false) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val response = subscriptionRepository.startSubscription(confirmed).await()
                val newPayment = response.paymentMethods
                val information = response.information
                val yookassaData = response.yookassa
                if (newPayment != null) {
                    _openSubscribeConfirmationModal.value = newPayment
                } else if (information != null) {
                    loadData()
                    _makeNavigationActionEvent.value =
                        MainNavigationAction.PushFragment(InformationFragment.newInstance(information))
                } else if (yookassaData != null) {
                    orderId = response.paymentId
                    _openYooKassa.value = yookassaData
                }
                // NONE is posted after whichever branch ran, including when the response carried
                // none of the three fields.
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Builds one PartnerCoupons row per partner, with its coupons as sub-items; missing elements
     * give no rows.
     */
    private fun toItems(
        partners: CouponsPartners
    ): List<CouponsDashboardItem.PartnerCoupons> {
        val result = mutableListOf<CouponsDashboardItem.PartnerCoupons>()
        val elements = partners.elements ?: return result
        elements.forEach {
            val coupons = it.coupons
            val subItems = coupons?.let { coupons -> toPartnerItems(coupons) } ?: emptyList()
            result += CouponsDashboardItem.PartnerCoupons(
                partner = it,
                items = subItems,
                scrollState = null
            )
        }
        return result
    }

    /**
     * Wraps each coupon and appends a More item unless hasMore is explicitly false, so a null
     * hasMore still shows More. Example: 3 coupons with hasMore null give 4 items.
     */
    private fun toPartnerItems(
        products: CouponsProducts
    ): List<CouponsDashboardPartnerCouponsItem> {
        val result = mutableListOf<CouponsDashboardPartnerCouponsItem>()
        val coupons = products.elements?.let {
            it.map { CouponsDashboardPartnerCouponsItem.Coupon(coupon = it) }
        } ?: emptyList()
        result += coupons
        if (products.hasMore != false) {
            result += CouponsDashboardPartnerCouponsItem.More
        }
        return result
    }

    /**
     * Groups coupons two per row; with an odd count the last row's second is null. Example: 5
     * coupons give rows (0,1), (2,3) and (4,null).
     */
    private fun toItems(
        products: CouponsProducts,
    ): List<CouponsDashboardItem> {
        val result = mutableListOf<CouponsDashboardItem>()
        val elements = products.elements ?: emptyList()
        for (i in elements.indices step 2) {
            result += CouponsDashboardItem.CouponsPair(
                first = elements[i],
                second = elements.getOrNull(i + 1)
            )
        }
        return result
    }

    /**
     * Logs the screen open event; nothing in this class calls it.
     */
    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "subscription"
        )
    }

    /**
     * Logs the buy click, then starts an unconfirmed subscription.
     */
    fun processActionButtonClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "subscription_buy",
            screen = "subscription"
        )
        startSubscription()
    }

    /**
     * position must point at a CouponsPair row in items, and isFirst picks the left or right
     * coupon. The click is logged even when no coupon is found, with the value "null".
     */
    fun processCouponClick(
        position: Int,
        isFirst: Boolean
    ) {
        val pair = items.getOrNull(position) as? CouponsDashboardItem.CouponsPair
        val id = if (isFirst) pair?.first?.id else pair?.second?.id
        analyticsManager.logEvent(
            action = "click",
            category = "product",
            value = id.toString(),
            screen = "subscription"
        )
        if (id != null) {
            _makeNavigationActionEvent.value =
                MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(id))
        }
    }

    fun processCouponLikeClick(
        position: Int,
        isFirst: Boolean
    ) {
        val pair = items.getOrNull(position) as? CouponsDashboardItem.CouponsPair
        val coupon = if (isFirst) pair?.first else pair?.second
        if (coupon != null) {
            processCouponFavouriteClick(coupon)
        }
    }

    /**
     * new_payment carries the chosen payment method id under "id", and -1 is treated as absent.
     * payments_confirmation repeats the start request with confirmed set to true. Other keys are
     * ignored.
     */
    fun processDialogResult(
        requestKey: String,
        data: Bundle
    ) {
        when (requestKey) {
            "new_payment" -> {
                val id = data.getLong("id", -1L).takeIf { it != -1L }
                if (id != null) {
                    changeMainPayment(id)
                }
            }
            "payments_confirmation" -> {
                startSubscription(confirmed = true)
            }
        }
    }

    fun processLinkClick(
        url: String
    ) {
        // The first two characters are dropped and the rest must equal a key in the agreement
        // links. Example: "xxterms" looks up key "terms"; with no match nothing happens.
        val formattedUrl = url.substring(2)
        val link = metadata.value?.agreement?.links?.firstOrNull {
            it.key == formattedUrl
        }?.link
        if (link != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    /**
     * Loads the next page only for non-initial calls when a cursor exists and the last page
     * reported hasMore true; a null hasMore stops paging.
     */
    fun processLoadMore(
        isInitial: Boolean
    ) {
        val lastElementId = lastElementId
        if (isInitial || lastElementId == null || hasMore != true) return
        loadCoupons()
    }

    fun processManagementClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "subscription_settings",
            screen = "subscription"
        )
        _makeNavigationActionEvent.value =
            MainNavigationAction.PushFragment(ManagementFragment.newInstance())
    }

    fun processPartnerClick(
        position: Int
    ) {
        // position must point at a PartnerCoupons row; any other row is ignored.
        val partner = (items.getOrNull(position) as? CouponsDashboardItem.PartnerCoupons)?.partner
        if (partner != null) {
            _makeNavigationActionEvent.value =
                MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(partner.id)
                )
        }
    }

    fun processPartnerCouponClick(
        blockPosition: Int,
        itemPosition: Int
    ) {
        // Reads from the partner's own coupons list rather than from the block's sub-items. Coupon
        // indexes are the same in both because More is appended last, and a position past the
        // coupons gives null.
        val coupon = (items.getOrNull(blockPosition) as? CouponsDashboardItem.PartnerCoupons)?.partner?.coupons?.elements?.getOrNull(itemPosition)
        if (coupon != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(coupon.id))
        }
    }

    fun processPartnerCouponLikeClick(
        blockPosition: Int,
        itemPosition: Int
    ) {
        val coupon = (items.getOrNull(blockPosition) as? CouponsDashboardItem.PartnerCoupons)?.partner?.coupons?.elements?.getOrNull(itemPosition)
        if (coupon != null) {
            processCouponFavouriteClick(coupon)
        }
    }

    fun processPartnerCouponsMoreClick(
        position: Int
    ) {
        val partner = (items.getOrNull(position) as? CouponsDashboardItem.PartnerCoupons)?.partner
        if (partner != null) {
            // Opens the same partner screen as processPartnerClick, but with the extra argument
            // set to true.
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partner.id, true))
        }
    }

    fun processRefresh() {
        loadData()
    }

    fun processResultScreenResult(
        activityResult: ActivityResult
    ) {
        // Requires an ok result and an order id from an earlier start; it then reloads metadata
        // and fetches the payment result as two concurrent coroutines.
        if (activityResult.resultCode == Activity.RESULT_OK && orderId != null) {
            loadData()
            loadResult(orderId!!)
        }
    }

    fun processRetryClick() {
        loadData()
    }

    fun processScreenResult(
        requestKey: String,
        data: Bundle
    ) {
        // Only the management screen's key triggers a reload; other keys are ignored.
        when (requestKey) {
            "management" -> {
                loadData()
            }
        }
    }

}
