/*
 * Drives a screen that lists the coupons of one heading, filtered by category and payment method,
 * and loads further pages on demand. Every load first fetches the heading. Its view picks one of
 * two lists: a partners list with one element per item, or a coupons list with two coupons per
 * row. Both loaders share a cursor, a hasMore flag, a busy flag and a generation counter, so a
 * reload overrides any load still in flight. A long-lived listener writes favourite flags into
 * items already loaded. UI events enter through process, which turns each one into an Orbit intent
 * that changes state or posts a navigation side effect.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.bonus_plus.ui.model.CouponsHeadingData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.CouponsHeadingView
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter

class CouponsHeadingViewModel(
    private val headingId: Long,
    private val categoryIds: List<Long>,
    private val paymentMethods: List<String>,
    private val couponsRepository: ICouponsRepository,
    private val bonusPlusRepository: IBonusPlusRepository,
    private val offersRouter: IOffersRouter,
    private val markerRouter: IMarketRouter
) : ContainerHost<CouponHeadingScreenState, CouponHeadingSideEffect>, ViewModel() {

    /**
     * Set from the latest page's response and false until one arrives, so processLoadMore does
     * nothing before the first page.
     */
    private var hasMore = false
    /**
     * Paging cursor: the id of the last element of the latest page, sent as elementId. Null asks
     * for the first page, and an empty page also leaves it null.
     */
    private var lastElementId: Long? = null
    /**
     * Holds the view of the most recently fetched heading, which loadData reads to choose a
     * loader.
     */
    private var view: CouponsHeadingView? = null
    /**
     * Set while a load of the current generation runs. It blocks only next-page loads, because a
     * reload always proceeds.
     */
    private var isLoading = false
    /**
     * Incremented by each reload. A load keeps the value it started with and drops its result if
     * the counter has moved. Example: reload A runs as generation 1, then a filter change starts
     * reload B as 2. A's response arrives, 1 != 2, and A returns without touching state or
     * isLoading.
     */
    private var loadGeneration = 0

    /**
     * Initial filters also keep only the payment methods whose text matches a passed string, in
     * the order of PaymentMethod.entries rather than the order passed. Unknown strings are
     * dropped.
     */
    override val container = container<CouponHeadingScreenState, CouponHeadingSideEffect>(
        CouponHeadingScreenState(
            screenState = ScreenState.Loading(),
            // The filters the screen was opened with apply from the first load. Of each category
            // only the id is known, and the id is all that the request and the filters read.
            selectedCategories = categoryIds.map { CategoryResponse(null, null, it) },
            selectedPaymentMethods = PaymentMethod.entries.filter { it.text in paymentMethods },
        )
    ) {
        // The favourites listener is started before the first full load.
        listenCouponFavorites()
        loadData(true)
    }

    // Keeps the favourite flag of already loaded coupons in sync with the repository
    private fun listenCouponFavorites() = intent {
        try {
            // Each emission is a pair of coupon id and new flag. A null pair or a null part is
            // ignored.
            couponsRepository.getFavouritesSubject().asFlow().collect { favourite ->
                val couponId = favourite?.first
                val couponIsFavourite = favourite?.second
                if(couponId != null && couponIsFavourite != null) {
                    // Rows of both kinds are rebuilt, with only the matching coupon copied with
                    // the new flag.
                    val data = state.data.map {
                        when(it) {
                            is CouponsHeadingData.Coupons -> {
                                val item = it.item
                                val couponsRegular = item.coupons
                                val couponsSmall = couponsRegular?.elements.orEmpty()

                                // Rows without the coupon are returned unchanged, so the equality
                                // check below can see that nothing changed.
                                if(couponsSmall.any { it.id == couponId }) {
                                    it.copy(
                                        item = item.copy(
                                            coupons = couponsRegular?.copy(
                                                elements = couponsSmall.map {
                                                    if(it.id == couponId) it.copy(favourited = couponIsFavourite) else it
                                                }
                                            )
                                        )
                                    )
                                } else it
                            }
                            is CouponsHeadingData.CouponsPair -> {
                                it.copy(
                                    first = it.first.let {
                                        if(it.id == couponId) it.copy(favourited = couponIsFavourite) else it
                                    },
                                    second = it.second?.let {
                                        if(it.id == couponId) it.copy(favourited = couponIsFavourite) else it
                                    }
                                )
                            }
                        }
                    }

                    // Compared with equals, so an id that matches no loaded coupon emits no new
                    // state.
                    if(data != state.data) reduce { state.copy(data = data) }
                }
            }
        } catch (ex: Throwable) {}
    }

    /**
     * Loads one page of coupons and shows them as rows of two.
     */
    private fun loadCoupons(isReload: Boolean) = intent {
        if(isReload) {
            lastElementId = null
            loadGeneration++
        } else if(isLoading) return@intent
        isLoading = true
        val generation = loadGeneration

        try {
            val selectedCategoryIds = state.selectedCategories.map { it.id }.joinToString(",")
            val selectedPaymentMethods = state.selectedPaymentMethods.joinToString(",") { it.text }

            val response = bonusPlusRepository.getCoupons(
                elementId = lastElementId,
                couponHeadingId = headingId,
                categoryIds = selectedCategoryIds,
                paymentMethods = selectedPaymentMethods
            ).await()
            // A reload started while this request was awaited makes this result stale.
            if(generation != loadGeneration) return@intent

            hasMore = response.hasMore
            lastElementId = response.elements?.lastOrNull()?.id

            // Categories are requested only while the state holds none. A failure here fails the
            // whole load into the catch below.
            val categories = state.categories.ifEmpty {
                val categoriesResponse = bonusPlusRepository.getCouponsCategories().await()
                categoriesResponse.elements.orEmpty()
            }

            // Each page is paired on its own. Example: 5 coupons give [c1,c2], [c3,c4], [c5,null].
            // When a next page is appended after this, the half row stays in the middle.
            val couponSmallsPairList = response.elements.chunked(2)
            val pairs = couponSmallsPairList.map { CouponsHeadingData.CouponsPair(it[0], it.getOrNull(1)) }
            // Checked again because the categories request is a second suspension point.
            if(generation != loadGeneration) return@intent

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    heading = response.heading,
                    categories = categories,
                    data = if(isReload) pairs else state.data + pairs
                )
            }
        } catch (ex: Throwable) {
            // Cancellation is rethrown so that the intent still stops when its scope is cancelled.
            if (ex is CancellationException) throw ex
            // A failed reload, or a failure before anything has loaded, shows the error view; a
            // failed next page keeps the current list.
            if (generation == loadGeneration && (isReload || state.data.isEmpty())) {
                reduce { state.copy(screenState = ScreenState.Error()) }
            }
        } finally {
            // A newer generation owns the flag, so a stale load must not clear it.
            if(generation == loadGeneration) isLoading = false
        }
    }

    /**
     * Without an argument this is a next-page load. It still fetches the heading before the
     * loader's busy check is applied.
     */
    private fun loadData(isReload: Boolean = false) = intent {
        val heading = try {
            couponsRepository.getHeading(headingId).await()
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            // As for the list: the error view, unless a next page failed under a loaded list.
            if (isReload || state.data.isEmpty()) reduce { state.copy(screenState = ScreenState.Error()) }
            return@intent
        }
        view = heading.view

        // Any other view, including null, starts no load, so the screen keeps its current state.
        when(view) {
            CouponsHeadingView.PARTNERS -> loadPartnersCoupons(isReload)
            CouponsHeadingView.COUPONS -> loadCoupons(isReload)
            else -> {}
        }
    }

    /**
     * Same generation, cursor and error rules as loadCoupons, but each partner element becomes one
     * item, with no pairing.
     */
    private fun loadPartnersCoupons(isReload: Boolean) = intent {
        if(isReload) {
            lastElementId = null
            loadGeneration++
        } else if(isLoading) return@intent
        isLoading = true
        val generation = loadGeneration

        try {
            val selectedCategoryIds = state.selectedCategories.map { it.id }.joinToString(",")
            val selectedPaymentMethods = state.selectedPaymentMethods.joinToString(",") { it.text }

            val response = bonusPlusRepository.getCouponsPartners(
                elementId = lastElementId,
                couponHeadingId = headingId,
                categoryIds = selectedCategoryIds,
                paymentMethods = selectedPaymentMethods,
                query = "",
                searchId = null
            ).await()
            // Drops the response if a reload started while it was awaited.
            if(generation != loadGeneration) return@intent

            hasMore = response.hasMore
            lastElementId = response.elements?.lastOrNull()?.id

            val categories = state.categories.ifEmpty {
                val categoriesResponse = bonusPlusRepository.getCouponsCategories().await()
                categoriesResponse.elements.orEmpty()
            }
            // Drops the result if a reload started during the categories request.
            if(generation != loadGeneration) return@intent

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    heading = response.heading,
                    categories = categories,
                    data = if(isReload) {
                        response.elements.map { CouponsHeadingData.Coupons(it) }
                    } else {
                        val newElements = response.elements.map { CouponsHeadingData.Coupons(it) }
                        state.data + newElements
                    }
                )
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            // A failed reload, or a failure before anything has loaded, shows the error view; a
            // failed next page keeps the current list.
            if (generation == loadGeneration && (isReload || state.data.isEmpty())) {
                reduce { state.copy(screenState = ScreenState.Error()) }
            }
        } finally {
            if(generation == loadGeneration) isLoading = false
        }
    }

    private fun processCategoriesClick() = intent {
        reduce { state.copy(categoriesModalVisibility = true) }
    }

    private fun processCategoriesDismiss() = intent {
        reduce { state.copy(categoriesModalVisibility = false) }
    }

    private fun processCategoriesDoneClick(categories: List<CategoryResponse>) = intent {
        // Reloads only when the selection's ids differ from the current ones (list equality, so
        // order counts); choosing the same set again keeps the loaded pages.
        val needReload = state.selectedCategories.map { it.id } != categories.map { it.id }
        // The new selection is stored even when unchanged, so the request reads it when the reload
        // builds its filters.
        reduce { state.copy(selectedCategories = categories) }
        if(needReload) loadData(true)
    }

    /**
     * Pushes the coupon card through the market router as a navigation side effect.
     */
    private fun processCouponClick(id: Long) = intent {
        postSideEffect(
            CouponHeadingSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(markerRouter.getCouponCardFragment(id))
            )
        )
    }

    /**
     * Only asks the repository to invert the flag, and failures are ignored. Loaded items change
     * only when the favourites subject emits to the listener.
     */
    private fun processCouponLikeClick(coupon: BonusPlusCoupon) = intent {
        try {
            couponsRepository.setFavourite(coupon.id, !coupon.favourited).await()
        } catch (e: Throwable) {}
    }

    private fun processLoadMore() = intent {
        // Goes through loadData, so the heading's current view decides which list gets the next
        // page.
        if(hasMore) loadData(false)
    }

    /**
     * Pushes the partner card through the offers router.
     */
    private fun processPartnerClick(id: Long) = intent {
        postSideEffect(
            CouponHeadingSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
            )
        )
    }

    private fun processPaymentMethodsClick() = intent {
        reduce { state.copy(paymentMethodsModalVisibility = true) }
    }

    private fun processPaymentMethodsDismiss() = intent {
        reduce { state.copy(paymentMethodsModalVisibility = false) }
    }

    private fun processPaymentMethodsDoneClick(paymentMethods: List<PaymentMethod>) = intent {
        // Compares the enum lists by order and content. The same methods in another order still
        // trigger a reload.
        val needReload = state.selectedPaymentMethods != paymentMethods
        reduce { state.copy(selectedPaymentMethods = paymentMethods) }
        if(needReload) loadData(true)
    }

    private fun processRetryClick() = intent {
        // A full reload that fetches the heading again and starts a new generation.
        loadData(true)
    }

    /**
     * The public entry for UI actions. Each handler launches its own intent, so actions are not
     * awaited here.
     */
    fun process(action: CouponHeadingViewAction) {
        when (action) {
            is CouponHeadingViewAction.OnRetryClick -> processRetryClick()
            is CouponHeadingViewAction.OnLoadMore -> processLoadMore()
            is CouponHeadingViewAction.OnCategoriesClick -> processCategoriesClick()
            is CouponHeadingViewAction.OnCategoriesDismiss -> processCategoriesDismiss()
            is CouponHeadingViewAction.OnCategoriesDoneClick -> processCategoriesDoneClick(action.categories)
            is CouponHeadingViewAction.OnPaymentMethodsClick -> processPaymentMethodsClick()
            is CouponHeadingViewAction.OnPaymentMethodsDismiss -> processPaymentMethodsDismiss()
            is CouponHeadingViewAction.OnPaymentMethodsDoneClick -> processPaymentMethodsDoneClick(action.paymentMethods)
            is CouponHeadingViewAction.OnCouponClick -> processCouponClick(action.id)
            is CouponHeadingViewAction.OnCouponLikeClick -> processCouponLikeClick(action.coupon)
            is CouponHeadingViewAction.OnPartnerClick -> processPartnerClick(action.id)
        }
    }
}
