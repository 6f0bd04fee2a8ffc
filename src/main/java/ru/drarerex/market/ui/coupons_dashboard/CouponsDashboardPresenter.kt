/*
 * Drives the coupons dashboard. It keeps one shared, mutable list of items (headings, a filters
 * title, filters, then partner rows or a not-found row), edits that list in place and sends the
 * whole list to the view after each change. Every load of partners goes through one subject of
 * update requests, and those requests are run one at a time. Each result is paired with the
 * request that produced it, so the presenter knows whether to replace the partner rows or append
 * to them. The lastElementId field is the paging cursor, and the click handlers turn adapter
 * positions back into entries of the items list so they can log analytics and navigate.
 */
package ru.drarerex.market.ui.coupons_dashboard

import android.os.Bundle
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CouponsHeadings
import ru.drarerex.core.model.network.CouponsPartners
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem
import ru.drarerex.market.model.CouponsDashboardUpdateReason
import ru.drarerex.market.model.CouponsDashboardUpdateRequest
import ru.drarerex.market.ui.coupon_card.CouponCardFragment
import ru.drarerex.market.ui.coupons_heading.CouponsHeadingFragment

class CouponsDashboardPresenter(
    private val profileRepository: IProfileRepository,
    private val couponsRepository: ICouponsRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
    private val introRepository: IIntroRepository
) : BaseMvpPresenter<ICouponsDashboardFragment>() {

    /**
     * Single entry point for partner loads, fed by initial load, filter changes and paging; a
     * PublishSubject does not replay, so requests sent before listenUpdateRequests subscribes are
     * lost.
     */
    private val updateRequestsSubject = PublishSubject.create<CouponsDashboardUpdateRequest>()

    /**
     * Positions passed in from the view index straight into this list, so its order must match
     * what was last sent with showItems.
     */
    private val items = mutableListOf<CouponsDashboardItem>()
    /**
     * Id of the last partner received; null before the first page, after any filter change, and
     * once the server says there are no more pages, and processLoadMore only pages while it is
     * non-null.
     */
    private var lastElementId: Long? = null
    /**
     * Current filters; they are copied into every update request and mirrored into the
     * FiltersTitle and Filters items.
     */
    private var categoryIds = listOf<Long>()
    private var paymentMethods = listOf<String>()

    private fun listenBonuses() {
        profileRepository.bonusesSubject
            .observeOnMainThread()
            .subscribe {
                viewState.showBonuses(it)
            }
            .putIn(disposables)
    }

    private fun listenExperience() {
        profileRepository.experienceSubject
            .observeOnMainThread()
            .subscribe {
                viewState.showExperience(it)
            }
            .putIn(disposables)
    }

    /**
     * The comparator drops a request only when it and the previous one are both paging requests
     * and are equal, e.g. two BY_PAGING requests with lastElementId 42 fetch that page once; init
     * and filter requests always pass, even when identical.
     */
    private fun listenUpdateRequests() {
        updateRequestsSubject
            .distinctUntilChanged { a, b ->
                a.reason == CouponsDashboardUpdateReason.BY_PAGING && b.reason == CouponsDashboardUpdateReason.BY_PAGING && a == b
            }
            .concatMapSingle { request ->
                couponsRepository.getPartners(
                    headingId = null,
                    categoryIds = request.categoryIds,
                    paymentMethods = request.paymentMethods,
                    lastElementId = request.lastElementId
                )
                    .map { request to Response.Success(it) as Response<CouponsPartners> }
                    .onErrorReturn { request to Response.Error<CouponsPartners>(it) }
            }
            .observeOnMainThread()
            .subscribe {
                onUpdateResult(it)
            }
            .putIn(disposables)
    }

    private fun loadHeadings() {
        // The second argument tells the view whether any items exist yet; it is computed before
        // the list is rebuilt.
        viewState.showHeadingsLoadingState(LoadingState.LOADING, items.isEmpty(), null)

        couponsRepository.getHeadings()
            .observeOnMainThread()
            .subscribe(
                {
                    onHeadingsLoadingSuccess(it)
                },
                {
                    onHeadingsLoadingError(it)
                }
            )
            .putIn(disposables)
    }

    private fun onHeadingsLoadingError(error: Throwable) {
        // Only a ClientException contributes a message; any other error is reported with a null
        // message.
        val errorMessage = (error as? ClientException)?.message

        viewState.showHeadingsLoadingState(LoadingState.ERROR, items.isEmpty(), errorMessage)
    }

    /**
     * Rebuilds the list from scratch while keeping the current filters, then starts a first-page
     * partner load with a null cursor.
     */
    private fun onHeadingsLoadingSuccess(headings: CouponsHeadings) {
        viewState.showHeadingsLoadingState(LoadingState.NONE, items.isEmpty(), null)

        // Настройка списка
        items.clear()
        items.add(CouponsDashboardItem.Headings(headings.elements ?: emptyList(), null))
        items.add(
            CouponsDashboardItem.FiltersTitle(
                couponsCount = 0,
                categoriesCount = categoryIds.size,
                paymentMethodsCount = paymentMethods.size,
                isHeadingsEmpty = headings.elements.isNullOrEmpty()
            )
        )
        items.add(
            CouponsDashboardItem.Filters(
                categoryIds = categoryIds,
                paymentMethods = paymentMethods,
                firstCategoryName = null
            )
        )
        viewState.showItems(items)

        lastElementId = null

        // A null lastElementId in this request makes onUpdateSuccess replace the partner rows
        // instead of appending.
        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_INIT,
                categoryIds = categoryIds,
                paymentMethods = paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    fun loadProfile() {
        // Failures are ignored, so the view keeps whatever profile it showed before.
        profileRepository.getProfileStatus()
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.showProfile(it)
                },
                {
                    // Ignored
                }
            )
            .putIn(disposables)
    }

    fun loadIntro() {
        introRepository
            .getMainIntro(IntroScreen.COUPONS)
            .observeOnMainThread()
            .subscribe(
                {
                    onIntroLoaded(it)
                },
                {
                    // Ignored
                }
            )
            .putIn(disposables)
    }

    private fun onIntroLoaded(intro: Intro) {
        // The intro is opened only when the response includes a splash screen; its content is not
        // passed on, only the screen type.
        intro.splashScreen?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.COUPONS))
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "coupons")
    }

    override fun onFirstViewAttach() {
        listenBonuses()
        listenExperience()
        // Must subscribe before loadHeadings, because the BY_INIT request is pushed into the
        // non-replaying subject once the headings arrive.
        listenUpdateRequests()
        loadHeadings()
    }

    fun processAvatarClick() {
        viewState.makeNavigationAction(MainNavigationAction.OpenNavDrawer)
    }

    fun processHeadingClick(groupPosition: Int, childPosition: Int) {
        // groupPosition indexes items, and only the Headings entry yields an id; a childPosition
        // outside its headings does nothing.
        val headingId = (items[groupPosition] as? CouponsDashboardItem.Headings)
            ?.items
            ?.getOrNull(childPosition)
            ?.id

        headingId?.let {
            analyticsManager.logEvent(
                "click",
                "button",
                "coupons_headings",
                it.toString(),
                "coupons"
            )

            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    CouponsHeadingFragment.newInstance(
                        id = it
                    )
                )
            )
        }
    }

    fun processCategoriesClick() {
        // Payment methods are handed over as a new ArrayList.
        viewState.openCategories(categoryIds, ArrayList(paymentMethods))
    }

    fun processCategoriesClearClick() {
        onUpdateCategories(emptyList())
    }

    /**
     * Changes the Filters and FiltersTitle items in place; firstCategoryName is cleared because it
     * came from the previous response, and the reset cursor makes the next result replace the
     * partner rows.
     */
    private fun onUpdateCategories(categories: List<Long>) {
        categoryIds = categories
        lastElementId = null

        items.forEach {
            when (it) {
                is CouponsDashboardItem.FiltersTitle -> {
                    it.categoriesCount = categories.size
                }
                is CouponsDashboardItem.Filters -> {
                    it.categoryIds = categories
                    it.firstCategoryName = null
                }
                else -> {

                }
            }
        }
        viewState.showItems(items)

        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_FILTERS,
                categoryIds = categoryIds,
                paymentMethods = paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    fun processPaymentMethodsClick() {
        viewState.openPaymentMethods(ArrayList(paymentMethods))
    }

    fun processPaymentMethodsClearClick() {
        onUpdatePaymentMethods(emptyList())
    }

    /**
     * Sends two BY_FILTERS requests in a row; distinctUntilChanged keeps both, they run in order,
     * and the second one already has both filters cleared.
     */
    fun processFiltersClearClick() {
        onUpdateCategories(emptyList())
        onUpdatePaymentMethods(emptyList())
    }

    fun processDialogResult(action: String?, data: Bundle) {
        // A missing array under the expected key becomes an empty list and so clears that filter;
        // other actions are ignored.
        when (action) {
            "categories" -> {
                data.getLongArray("categories")
                    ?.toList()
                    .orEmpty()
                    .let {
                        onUpdateCategories(it)
                    }
            }
            "payment_method" -> {
                data.getStringArrayList("payment_methods")
                    .orEmpty()
                    .let {
                        onUpdatePaymentMethods(it)
                    }
            }
            else -> {

            }
        }
    }

    /**
     * The parameter shadows the field, so after the assignment both plain uses of paymentMethods
     * below refer to the new list.
     */
    private fun onUpdatePaymentMethods(paymentMethods: List<String>) {
        this.paymentMethods = paymentMethods
        lastElementId = null

        items.forEach {
            when (it) {
                is CouponsDashboardItem.FiltersTitle -> {
                    it.paymentMethodsCount = paymentMethods.size
                }
                is CouponsDashboardItem.Filters -> {
                    it.paymentMethods = paymentMethods
                }
                else -> {

                }
            }
        }
        viewState.showItems(items)

        updateRequestsSubject.onNext(
            CouponsDashboardUpdateRequest(
                reason = CouponsDashboardUpdateReason.BY_FILTERS,
                categoryIds = categoryIds,
                paymentMethods = paymentMethods,
                lastElementId = lastElementId
            )
        )
    }

    fun processPartnerCouponClick(partnerPosition: Int, couponPosition: Int) {
        // Positions are checked with getOrNull, so a stale position or a non-partner row does
        // nothing; couponPosition indexes the partner's coupon elements, not the row's items,
        // which may end with More.
        val couponId = (items.getOrNull(partnerPosition) as? CouponsDashboardItem.PartnerCoupons)
            ?.partner
            ?.coupons
            ?.elements
            ?.getOrNull(couponPosition)
            ?.id

        couponId?.let {
            analyticsManager.logEvent(
                "click",
                "product",
                "shop_products_custom",
                it.toString(),
                "coupons"
            )

            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    CouponCardFragment.newInstance(
                        id = it
                    )
                )
            )
        }
    }

    /**
     * Opens the same partner card as processPartnerClick, but with scrollToCoupons set.
     */
    fun processPartnerCouponsMoreClick(partnerPosition: Int) {
        val partnerId = (items.getOrNull(partnerPosition) as? CouponsDashboardItem.PartnerCoupons)
            ?.partner
            ?.id

        partnerId?.let {
            analyticsManager.logEvent(
                "click",
                "button",
                "see_more",
                it.toString(),
                "coupons"
            )

            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(
                        id = it,
                        scrollToCoupons = true
                    )
                )
            )
        }
    }

    fun processPartnerClick(partnerPosition: Int) {
        val partnerId = (items.getOrNull(partnerPosition) as? CouponsDashboardItem.PartnerCoupons)
            ?.partner
            ?.id

        partnerId?.let {
            analyticsManager.logEvent(
                "click",
                "partner",
                null,
                it.toString(),
                "coupons"
            )

            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(
                        id = it
                    )
                )
            )
        }
    }

    fun processLoadMore(isRefreshing: Boolean) {
        // No paging while a refresh is in progress; a null cursor means there is no next page to
        // ask for.
        if (isRefreshing) return

        lastElementId?.let {
            updateRequestsSubject.onNext(
                CouponsDashboardUpdateRequest(
                    reason = CouponsDashboardUpdateReason.BY_PAGING,
                    categoryIds = categoryIds,
                    paymentMethods = paymentMethods,
                    lastElementId = it
                )
            )
        }
    }

    fun processRefresh() {
        // Reloading the headings also reloads the partners, because a successful headings load
        // sends a BY_INIT request.
        loadProfile()
        loadHeadings()
    }

    fun processRetryClick() {
        loadHeadings()
    }

    private fun onUpdateSuccess(request: CouponsDashboardUpdateRequest, partners: CouponsPartners) {
        // A null cursor in the request marks a first page, so old partner and not-found rows are
        // removed before the new ones are added.
        if (request.lastElementId == null) {
            items.removeAll { it is CouponsDashboardItem.PartnerCoupons || it is CouponsDashboardItem.NotFound }
        }
        val newItems = partners.toItems()
        items.addAll(newItems)

        // NotFound appears only when a first page comes back empty; any non-empty page removes it,
        // e.g. an empty filtered result shows NotFound until a later first page brings partners.
        if (request.lastElementId == null && newItems.isEmpty()) {
            items.add(CouponsDashboardItem.NotFound)
        } else if (newItems.isNotEmpty()) {
            items.removeAll { it is CouponsDashboardItem.NotFound }
        }

        items.forEach {
            when (it) {
                is CouponsDashboardItem.FiltersTitle -> {
                    // A missing total is shown as zero coupons.
                    it.couponsCount = partners.total ?: 0
                }
                is CouponsDashboardItem.Filters -> {
                    it.firstCategoryName = partners.metadata?.category?.name
                }
                else -> {

                }
            }
        }

        // Only an explicit false ends paging; with hasMore null and partner ids [5, 9] the cursor
        // becomes 9, while a response with no elements sets it to null.
        lastElementId = if (partners.hasMore != false) {
            partners.elements
                ?.lastOrNull()
                ?.id
        } else {
            null
        }
        viewState.showItems(items)
    }

    private fun onUpdateError(request: CouponsDashboardUpdateRequest, error: Throwable) {
        // The request is not used; only a ClientException message reaches the view, and the items
        // stay as they were.
        val errorMessage = (error as? ClientException)?.message

        viewState.showError(errorMessage)
    }

    private fun onUpdateResult(result: Pair<CouponsDashboardUpdateRequest, Response<CouponsPartners>>) {
        // Any Response subtype other than Success or Error is dropped without updating the view.
        when (val partnersResponse = result.second) {
            is Response.Success -> {
                onUpdateSuccess(result.first, partnersResponse.body)
            }
            is Response.Error -> {
                onUpdateError(result.first, partnersResponse.throwable)
            }
            else -> {
                // Ignored
            }
        }
    }

}

/**
 * One PartnerCoupons row per partner, with no scroll state yet; null elements give no rows.
 */
private fun CouponsPartners.toItems(): List<CouponsDashboardItem.PartnerCoupons> {
    return elements
        ?.map {
            CouponsDashboardItem.PartnerCoupons(
                partner = it,
                items = it.coupons?.toItems().orEmpty(),
                scrollState = null
            )
        }
        .orEmpty()
}

/**
 * Coupon entries are followed by a More entry unless hasMore is false, e.g. three coupons with
 * hasMore null give four entries.
 */
private fun CouponsProducts.toItems(): List<CouponsDashboardPartnerCouponsItem> {
    val result = mutableListOf<CouponsDashboardPartnerCouponsItem>()
    result += elements
        ?.map {
            CouponsDashboardPartnerCouponsItem.Coupon(it)
        }
        .orEmpty()
    if (hasMore != false) {
        result += CouponsDashboardPartnerCouponsItem.More
    }
    return result
}
