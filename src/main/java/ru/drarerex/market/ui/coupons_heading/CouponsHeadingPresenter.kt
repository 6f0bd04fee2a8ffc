/*
 * Drives a coupons heading screen: it loads the heading, then fills and pages a list of dashboard
 * rows from the repository. The view's filter changes, dialog results and scroll events become
 * update requests on a subject. The subject is subscribed in onFirstViewAttach, which drops
 * repeated requests, cancels stale loads and pairs each result with its request on the main
 * thread. onUpdateSuccess then merges that result into the shared items list and shows it. The
 * heading must be stored before the first request is sent, because createUpdateSource reads its
 * view type and id.
 */
package ru.drarerex.market.ui.coupons_heading

import android.os.Bundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.model.network.CouponsHeadingView
import ru.drarerex.core.model.network.CouponsPartners
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.model.CouponsDashboardItem.CouponsPair
import ru.drarerex.market.model.CouponsDashboardItem.Filters
import ru.drarerex.market.model.CouponsDashboardItem.FiltersTitle
import ru.drarerex.market.model.CouponsDashboardItem.NotFound
import ru.drarerex.market.model.CouponsDashboardItem.PartnerCoupons
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem
import ru.drarerex.market.model.CouponsDashboardUpdateReason
import ru.drarerex.market.model.CouponsDashboardUpdateRequest
import ru.drarerex.market.model.CouponsHeadingUpdate
import ru.drarerex.market.ui.coupon_card.CouponCardFragment

/**
 * Holds one mutable items list and edits it in place; each change is followed by a showItems call
 * with that same list.
 */
internal class CouponsHeadingPresenter(
    private val couponsRepository: ICouponsRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ICouponsHeadingFragment>() {

    /**
     * Set from outside before onFirstViewAttach, since getHeading and every analytics event read
     * it.
     */
    var headingId: Long = -1L
    var categoryIds: List<Long> = emptyList()
    var paymentMethods: List<String> = emptyList()

    private var heading: CouponsHeading? = null
    /**
     * Paging cursor: null means the next request asks for the first page, and it stays null when
     * the server reports no more data.
     */
    private var lastElementId: Long? = null
    /**
     * Set by onUpdateError and cleared by the distinctUntilChanged comparator on the next request.
     */
    private var lastLoadFailed = false
    private val updateRequestsSubject: PublishSubject<CouponsDashboardUpdateRequest> = PublishSubject.create()
    private val items = mutableListOf<CouponsDashboardItem>()

    /**
     * Picks the partners or the coupons endpoint from the loaded heading's view type and maps
     * either reply into one CouponsHeadingUpdate shape; a null hasMore counts as true and a null
     * total as 0.
     */
    private fun createUpdateSource(updateRequest: CouponsDashboardUpdateRequest): Single<CouponsHeadingUpdate> {
        return if (heading?.view == CouponsHeadingView.PARTNERS) {
            couponsRepository.getPartners(
                headingId = heading?.id,
                categoryIds = updateRequest.categoryIds,
                paymentMethods = updateRequest.paymentMethods,
                lastElementId = updateRequest.lastElementId
            )
                .map { partners ->
                    CouponsHeadingUpdate(
                        items = partners.toItems(),
                        hasMore = partners.hasMore != false,
                        total = partners.total ?: 0,
                        category = partners.metadata?.category
                    )
                }
        } else {
            couponsRepository.getCoupons(
                headingId = heading?.id,
                categoryIds = updateRequest.categoryIds,
                paymentMethods = updateRequest.paymentMethods,
                lastElementId = updateRequest.lastElementId
            )
                .map { coupons ->
                    CouponsHeadingUpdate(
                        items = coupons.toItems(),
                        hasMore = coupons.hasMore != false,
                        total = coupons.total ?: 0,
                        category = coupons.metadata?.category
                    )
                }
        }
    }

    /**
     * Only a ClientException passes its message to the view; any other error shows the error state
     * with a null message.
     */
    private fun onHeadingLoadingError(error: Throwable) {
        val errorMessage = (error as? ClientException)?.message
        viewState.showHeadingLoadingState(LoadingState.ERROR, errorMessage)
    }

    /**
     * Resets the list to the two filter rows built from the current filter lists, so they show
     * before any content arrives.
     */
    private fun onHeadingLoadingSuccess(heading: CouponsHeading) {
        viewState.showHeadingLoadingState(LoadingState.NONE, null)

        this.heading = heading
        viewState.showHeading(heading)

        items.clear()

        items += FiltersTitle(false, categoryIds.size, paymentMethods.size, 0)

        items += Filters(categoryIds, paymentMethods, null)

        viewState.showItems(items)

        // Sent only after heading is assigned above, since the request's source reads heading.
        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_INIT,
                categoryIds = categoryIds,
                paymentMethods = paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    /**
     * Changing a filter restarts paging: the cursor is cleared so the BY_FILTERS request reloads
     * the first page.
     */
    private fun onUpdateCategories(categoryIds: List<Long>) {
        this.categoryIds = categoryIds
        lastElementId = null

        items.forEach {
            if (it is FiltersTitle) {
                it.categoriesCount = categoryIds.size
            } else if (it is Filters) {
                it.categoryIds = categoryIds
                // Cleared because the category name comes from the next server reply, in
                // onUpdateSuccess.
                it.firstCategoryName = null
            }
        }

        viewState.showItems(items)

        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_FILTERS,
                categoryIds = this.categoryIds,
                paymentMethods = paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    private fun onUpdateError(request: CouponsDashboardUpdateRequest, error: Throwable) {
        lastLoadFailed = true
        val errorMessage = (error as? ClientException)?.message
        viewState.showError(errorMessage)
    }

    /**
     * Mirrors onUpdateCategories for payment methods; the category name on Filters is left as is.
     */
    private fun onUpdatePaymentMethods(paymentMethods: List<String>) {
        this.paymentMethods = paymentMethods
        lastElementId = null

        items.forEach {
            if (it is FiltersTitle) {
                it.paymentMethodsCount = paymentMethods.size
            } else if (it is Filters) {
                it.paymentMethods = paymentMethods
            }
        }

        viewState.showItems(items)

        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_FILTERS,
                categoryIds = categoryIds,
                paymentMethods = this.paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    /**
     * Sends each paired result to the success or error path, keeping the request so that success
     * can tell a first page from a later page.
     */
    private fun onUpdateResult(result: Pair<CouponsDashboardUpdateRequest, Response<CouponsHeadingUpdate>>) {
        val request = result.first
        val response = result.second

        when (response) {
            is Response.Success -> onUpdateSuccess(request, response.body)
            is Response.Error -> onUpdateError(request, response.throwable)
        }
    }

    /**
     * Merges one page into the list and recomputes the paging cursor from the last new row.
     */
    private fun onUpdateSuccess(request: CouponsDashboardUpdateRequest, update: CouponsHeadingUpdate) {
        // A first-page reply replaces all content rows but keeps the filter rows.
        if (request.lastElementId == null) {
            items.removeAll { it is PartnerCoupons || it is CouponsPair || it is NotFound }
        }

        items.addAll(update.items)

        // Example: a first page with 0 rows shows NotFound; any non-empty page removes it. An
        // empty later page changes neither.
        if (request.lastElementId == null && update.items.isEmpty()) {
            items += NotFound
        } else if (update.items.isNotEmpty()) {
            items.removeAll { it is NotFound }
        }

        // Each reply overwrites the count and category name on the filter rows, so they show the
        // latest server values.
        items.forEach {
            if (it is FiltersTitle) {
                it.couponsCount = update.total
            } else if (it is Filters) {
                it.firstCategoryName = update.category?.name
            }
        }

        val lastItem = update.items.lastOrNull()
        // Example: coupons [A, B, C] give pairs (A,B),(C,null), so the cursor is C's id; a pair
        // (A,B) gives B's id. Any other row type, or no new rows, gives null, which stops paging.
        lastElementId = if (update.hasMore) {
            when (lastItem) {
                is PartnerCoupons -> lastItem.partner.id

                is CouponsPair -> lastItem.second?.id ?: lastItem.first.id

                else -> null
            }
        } else {
            null
        }

        viewState.showItems(items)
    }

    /**
     * Groups coupons two per row; 5 elements give indices 0, 2, 4 and pairs (0,1), (2,3),
     * (4,null).
     */
    private fun CouponsProducts.toItems(): List<CouponsDashboardItem> {
        return buildList {
            val items = elements ?: emptyList()
            for (i in items.indices step 2) {
                add(CouponsPair(
                    first = items[i],
                    second = items.getOrNull(i + 1)
                ))
            }
        }
    }

    /**
     * Wraps each partner with its coupon tiles; a null element list yields no rows.
     */
    private fun CouponsPartners.toItems(): List<PartnerCoupons> {
        return elements?.map {
            PartnerCoupons(
                it,
                it.coupons?.toPartnerItems() ?: emptyList(),
                null
            )
        } ?: emptyList()
    }

    private fun CouponsProducts.toPartnerItems(): List<CouponsDashboardPartnerCouponsItem> {
        return buildList {
            addAll(
                elements?.map { CouponsDashboardPartnerCouponsItem.Coupon(it) } ?: emptyList()
            )
            // A null hasMore counts as more, so a More tile is added after the coupons.
            if (hasMore != false) {
                add(CouponsDashboardPartnerCouponsItem.More)
            }
        }
    }

    fun processCategoriesClearClick() {
        onUpdateCategories(emptyList())
    }

    /**
     * Copies paymentMethods into an ArrayList for the view call.
     */
    fun processCategoriesClick() {
        viewState.openCategories(categoryIds, ArrayList(paymentMethods), headingId)
    }

    /**
     * position indexes the shared items list; isLeft picks the pair's first or second coupon, and
     * a missing or non-pair row does nothing.
     */
    fun processCouponClick(position: Int, isLeft: Boolean) {
        val item = items.getOrNull(position) as? CouponsPair
        val couponId = if (isLeft) {
            item?.first?.id
        } else {
            item?.second?.id
        }
        if (couponId != null) {
            analyticsManager.logEvent("click", "product", "shop_products_custom", couponId.toString(), "coupons_headings")
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(CouponCardFragment.newInstance(couponId)))
        }
    }

    /**
     * Keys must match what the dialogs return; a missing array clears that filter, and unknown
     * dialog names are ignored.
     */
    fun processDialogResult(dialog: String?, data: Bundle) {
        when (dialog) {
            "categories" -> onUpdateCategories(data.getLongArray("categories")?.toList() ?: emptyList())
            "payment_method" -> onUpdatePaymentMethods(data.getStringArrayList("payment_methods") ?: emptyList())
        }
    }

    /**
     * Sends two requests in a row; switchMapSingle drops the first one's load in favour of the
     * second, which carries both empty lists.
     */
    fun processFiltersClearClick() {
        onUpdateCategories(emptyList())
        onUpdatePaymentMethods(emptyList())
    }

    /**
     * A BY_PAGING request goes out only when shouldLoadMore is false and a cursor exists; a null
     * cursor means no further page.
     */
    fun processLoadMore(shouldLoadMore: Boolean) {
        val lastElementId = lastElementId
        if (!shouldLoadMore && lastElementId != null) {
            updateRequestsSubject.onNext(
                CouponsDashboardUpdateRequest(
                    reason = CouponsDashboardUpdateReason.BY_PAGING,
                    categoryIds = categoryIds,
                    paymentMethods = paymentMethods,
                    lastElementId = lastElementId
                )
            )
        }
    }

    /**
     * Logs the click and opens the partner card for a PartnerCoupons row; any other row does
     * nothing.
     */
    fun processPartnerClick(position: Int) {
        val partnerId = (items.getOrNull(position) as? PartnerCoupons)?.partner?.id

        if (partnerId != null) {
            analyticsManager.logEvent("click", "partner", null, partnerId.toString(), "coupons_headings")
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partnerId)))
        }
    }

    /**
     * couponPosition indexes the partner's coupon elements, so a position past them, such as the
     * More tile, finds no id and does nothing.
     */
    fun processPartnerCouponClick(partnerCouponsPosition: Int, couponPosition: Int) {
        val couponId = (items.getOrNull(partnerCouponsPosition) as? PartnerCoupons)?.partner?.coupons?.elements?.getOrNull(couponPosition)?.id
        if (couponId != null) {
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(CouponCardFragment.newInstance(couponId)))
        }
    }

    /**
     * Same lookup as processPartnerClick, but logs a see_more event and asks the partner card to
     * scroll to its coupons.
     */
    fun processPartnerCouponsMoreClick(position: Int) {
        val partnerId = (items.getOrNull(position) as? PartnerCoupons)?.partner?.id
        if (partnerId != null) {
            analyticsManager.logEvent("click", "button", "see_more", partnerId.toString(), "coupons_headings")
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partnerId, scrollToCoupons = true))
            )
        }
    }

    fun processPaymentMethodsClearClick() {
        onUpdatePaymentMethods(emptyList())
    }

    fun processPaymentMethodsClick() {
        viewState.openPaymentMethods(ArrayList(paymentMethods))
    }

    /**
     * The update pipeline is subscribed before the heading load starts, so the BY_INIT request
     * from onHeadingLoadingSuccess has a subscriber when it is sent.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each update request is loaded and paired with its result; load errors become Response.Error.
        // An equal request is dropped unless the last load failed: the next one then passes once, as a retry.
        updateRequestsSubject
            .distinctUntilChanged { previous, next ->
                (previous == next && !lastLoadFailed).also { lastLoadFailed = false }
            }
            .switchMapSingle { message ->
                createUpdateSource(message)
                    .map<Response<CouponsHeadingUpdate>> { Response.Success(it) }
                    .onErrorReturn { Response.Error(it) }
                    .map { Pair(message, it) }
            }
            .observeOnMainThread()
            .subscribe(this::onUpdateResult, {})
            .putIn(disposables)

        viewState.showHeadingLoadingState(LoadingState.LOADING, null)

        // The heading result goes to onHeadingLoadingSuccess, which starts the first content load;
        // both subscriptions are added to disposables.
        couponsRepository
            .getHeading(headingId)
            .observeOnMainThread()
            .subscribe(this::onHeadingLoadingSuccess, this::onHeadingLoadingError)
            .putIn(disposables)
    }

    /**
     * Logs the screen open with the heading id; callers choose when to call it.
     */
    fun log() {
        analyticsManager.logEvent("open", "coupons_headings", null, headingId.toString(), null)
    }
}
