/*
 * Runs the coupons tab screen as an Orbit MVI container holding CouponsScreenState and emitting
 * CouponsSideEffect navigation events. When the container is created, it starts the
 * banner-visibility and search observers and the favourites listener, then loads the first page
 * and both banner rows. The view sends every user action through process, which either runs an
 * Orbit intent or handles the action synchronously. Handlers log analytics, change state with
 * reduce, post navigation side effects, or start loadData. Paging and search values are kept as
 * plain fields rather than in the Orbit state, and the view model itself is handed to
 * LoadDataAction and BannerVisibilityCollector.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import com.hoc081098.flowext.groupBy
import ru.drarerex.bonus_plus.ui.coupon_heading.CouponsHeadingFragment
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.BonusPlusCouponsPartners
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.bonus_plus.ui.model.CouponsData
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container

/**
 * Repositories supply coupons, favourites and banners, the routers build the fragments pushed on
 * navigation, and analyticsManager receives every logged click.
 */
internal class CouponsViewModel(
    internal val bonusPlusRepository: IBonusPlusRepository,
    private val dashboardRepository: IDashboardRepository,
    private val couponsRepository: ICouponsRepository,
    private val offersRouter: IOffersRouter,
    private val markerRouter: IMarketRouter,
    internal val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<CouponsScreenState, CouponsSideEffect> {

    internal var lastElementId: Long? = null
    /**
     * processLoadMore reads this flag and does nothing while it is false; nothing in this class
     * sets it, and it starts false, so load-more is ignored until something else sets it.
     */
    internal var hasMore = false

    /**
     * When non-null, coupon and partner clicks also log a search click event carrying this id.
     */
    internal var searchId: Long? = null
    /**
     * Holds the latest raw search text; it starts as "" and is consumed only through
     * observeSearchQuery.
     */
    private val _searchQueryFlow = MutableStateFlow("")
    /**
     * No replay, a 64-slot buffer and DROP_OLDEST let tryEmit always succeed without suspending;
     * once 64 events are pending, the oldest are discarded.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(0, 64, BufferOverflow.DROP_OLDEST)
    /**
     * Set of banner ids that only the ResetBannersTracker action clears here.
     */
    internal val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * The screen starts in Loading; the trailing block is the container's creation hook.
     */
    override val container = container<CouponsScreenState, CouponsSideEffect>(
        CouponsScreenState(
            ScreenState.Loading()
        )
    ) {
        // The observers are started before the first load so that search and visibility events are
        // handled from the start.
        observeBannerVisibilityEvents()
        observeSearchQuery()

        listenCouponFavorites()

        // The first load counts as a reload, so buildScreenData interleaves banners and headings
        // into it.
        loadData(true)

        // Each banner row is fetched in its own intent, so one failing or slow request does not
        // hold back the other or the coupon list.
        loadBigBanners()
        loadSmallBanners()
    }

    /**
     * Most handlers return Orbit intents and run asynchronously; processBannerVisibilityChange,
     * processResetBannersTracker and processFabClick run on the caller's thread, and the search
     * handlers update the text with blockingIntent.
     */
    internal fun process(action: CouponsViewAction) {
        when (action) {
            is CouponsViewAction.OnRetryClick -> processRetryClick()
            is CouponsViewAction.OnLoadMore -> processLoadMore()
            is CouponsViewAction.OnCategoriesClick -> processCategoriesClick()
            is CouponsViewAction.OnCategoriesDismiss -> processCategoriesDismiss()
            is CouponsViewAction.OnCategoriesDoneClick -> processCategoriesDoneClick(action.categories)
            is CouponsViewAction.OnPaymentMethodsClick -> processPaymentMethodsClick()
            is CouponsViewAction.OnPaymentMethodsDismiss -> processPaymentMethodsDismiss()
            is CouponsViewAction.OnPaymentMethodsDoneClick -> processPaymentMethodsDoneClick(action.paymentMethods)
            is CouponsViewAction.OnCouponClick -> processCouponClick(action.id)
            is CouponsViewAction.OnCouponLikeClick -> processCouponLikeClick(action.coupon)
            is CouponsViewAction.OnHeadingClick -> processHeadingClick(action.heading)
            is CouponsViewAction.OnPartnerMoreClick -> processPartnerMoreClick()
            is CouponsViewAction.OnAdPartnerClick -> processAdPartnerClick(action.id)
            is CouponsViewAction.OnPartnerClick -> processPartnerClick(action.id)
            is CouponsViewAction.OnBannerClick -> processBannerClick(action.banner, action.place)
            is CouponsViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(
                action.banner,
                action.isVisible,
                action.place
            )

            CouponsViewAction.ResetBannersTracker -> processResetBannersTracker()
            is CouponsViewAction.OnAdClick -> processAdClick(action.id)
            is CouponsViewAction.OnSearch -> processSearch(action.input)
            CouponsViewAction.OnSearchClearClick -> processSearchClearClick()
            CouponsViewAction.OnFabClick -> processFabClick()
        }
    }

    /**
     * Collects the favourites subject for as long as the intent lives, passing each emission to
     * FavoritesCouponCollector with the intent scope; any error ends the collection for good, with
     * no resubscription.
     */
    private fun listenCouponFavorites() = intent {
        try {
            couponsRepository.getFavouritesSubject().asFlow().collect(FavoritesCouponCollector(this))
        } catch (e: Throwable) {
            // Errors of the favourites stream are ignored
        }
    }

    /**
     * Builds the list items from one page of partners. Example with five elements on an unfiltered
     * reload: Coupons(e1), BigBanners, Coupons(e2), Headings (only if headings is non-null),
     * Coupons(e3), SmallBanners, Coupons(e4), Coupons(e5). With no elements, only the banner and
     * heading slots remain.
     */
    internal fun buildScreenData(
        couponsData: BonusPlusCouponsPartners,
        isReload: Boolean,
        hasSelectedCategories: Boolean,
        hasSelectedPaymentMethods: Boolean,
        hasSearchText: Boolean
    ): List<CouponsData> {
        val screenData = ArrayList<CouponsData>()

        // A single iterator is shared by every step below, so each element is placed exactly once
        // and in its original order.
        val partnersData = couponsData.elements.iterator()

        // Appended pages, and results narrowed by a category, payment-method or search filter,
        // contain plain coupon items only, without banners or headings.
        if (!isReload || hasSelectedCategories || hasSelectedPaymentMethods || hasSearchText) {
            partnersData.forEach {
                screenData.add(CouponsData.Coupons(it))
            }

            return screenData
        }

        if (partnersData.hasNext())
            screenData.add(CouponsData.Coupons(partnersData.next()))

        screenData.add(CouponsData.BigBanners)

        if (partnersData.hasNext())
            screenData.add(CouponsData.Coupons(partnersData.next()))

        if (couponsData.headings != null)
            screenData.add(CouponsData.Headings(couponsData.headings!!))

        if (partnersData.hasNext())
            screenData.add(CouponsData.Coupons(partnersData.next()))

        screenData.add(CouponsData.SmallBanners)

        partnersData.forEach {
            screenData.add(CouponsData.Coupons(it))
        }

        return screenData
    }

    /**
     * Elements that are null become an empty list; if the request fails, the state keeps whatever
     * banner list it already had.
     */
    private fun loadBigBanners() = intent {
        try {
            val result = dashboardRepository.getBanners("bonus_plus_coupons_middle").await()

            reduce {
                state.copy(
                    bigBanners = result.elements ?: emptyList()
                )
            }
        } catch (e: Throwable) {
            // A failed banner request is ignored
        }
    }

    private fun loadSmallBanners() = intent {
        try {
            val result = dashboardRepository.getBanners("bonus_plus_coupons_bottom").await()

            reduce {
                state.copy(
                    smallBanners = result.elements ?: emptyList()
                )
            }
        } catch (e: Throwable) {
            // A failed banner request is ignored
        }
    }

    /**
     * Runs on viewModelScope on the main dispatcher rather than as an intent. groupBy splits the
     * events into one flow per banner id, and each group is given to BannerVisibilityCollector
     * with this coroutine and the view model.
     */
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Main) {
            bannerVisibilityEvents.groupBy { it.bannerId }.collect(BannerVisibilityCollector(this, this@CouponsViewModel))
        }
    }

    /**
     * A query reaches loadData only after 500 ms without further typing and only if it differs
     * from the last query passed on. The initial "" also passes after 500 ms, which starts a
     * reload at that point.
     */
    private fun observeSearchQuery() = intent {
        val searchQueryFlow = _searchQueryFlow
            .debounce(500)
            .distinctUntilChanged()

        // collectLatest cancels this block when a newer query arrives. Because the block joins the
        // load's Job and cancels it in finally, that also stops the previous query's load still in
        // flight.
        searchQueryFlow.collectLatest {
            val job = loadData(true)
            try {
                job.join()
            } finally {
                job.cancel()
            }
        }
    }

    /**
     * A null id is dropped before anything is logged.
     */
    private fun processAdClick(id: Long?) = intent {
        if (id == null) return@intent

        analyticsManager.logEvent("click", "store_coupons", null, id.toString(), "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.OpenAdvertisingDialog(id)
            )
        )
    }

    private fun processAdPartnerClick(id: Long) = intent {
        analyticsManager.logEvent("click", "partner", null, id.toString(), "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
            )
        )
    }

    /**
     * The click is logged only when the banner has an id, and navigation happens only when it has
     * a link; each check is independent of the other.
     */
    private fun processBannerClick(banner: BannerResponse, place: String) = intent {
        banner.id?.let { analyticsManager.logBannerClickEvent(it, place) }
        val link = banner.link ?: return@intent
        postSideEffect(CouponsSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link)))
    }

    /**
     * Banners without an id are never tracked; the emit cannot block because of the flow's buffer
     * settings.
     */
    private fun processBannerVisibilityChange(banner: BannerResponse, isVisible: Boolean, place: String) {
        val id = banner.id ?: return

        bannerVisibilityEvents.tryEmit(BannerTimerData(id, isVisible, place))
    }

    private fun processCategoriesClick() = intent {
        analyticsManager.logEvent("open", "modal", "bonus_plus_categories")

        reduce {
            state.copy(
                categoriesModalVisibility = true
            )
        }
    }

    private fun processCategoriesDismiss() = intent {
        reduce {
            state.copy(
                categoriesModalVisibility = false
            )
        }
    }

    /**
     * The ids are logged comma-joined, for example "3,7" for categories 3 and 7. The comparison
     * runs before reduce replaces the list and is order-sensitive, so the same categories in a
     * different order still reload. Unlike the payment-method handler, this one leaves the modal
     * visibility unchanged.
     */
    private fun processCategoriesDoneClick(categories: List<CategoryResponse>) = intent {
        analyticsManager.logEvent("click", "button", "apply", categories.map { it.id }.joinToString(","), "bonus_plus_categories")

        val shouldReload = state.selectedCategories != categories

        reduce {
            state.copy(
                selectedCategories = categories
            )
        }

        if (shouldReload) {
            loadData(true)
        }
    }

    /**
     * The search click uses the type "product"; partner clicks use "more_coupons".
     */
    private fun processCouponClick(id: Long) = intent {
        if (searchId != null) {
            analyticsManager.logSearchClickEvent(searchId!!, id, "product")
        }

        analyticsManager.logEvent("click", "product", null, id.toString(), "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(markerRouter.getCouponCardFragment(id))
            )
        )
    }

    /**
     * Sends the inverse of the coupon's current favourited flag; this handler never changes the
     * screen state, and a failed request is silently dropped.
     */
    private fun processCouponLikeClick(coupon: BonusPlusCoupon) = intent {
        try {
            couponsRepository.setFavourite(coupon.id, !coupon.favourited).await()
        } catch (e: Throwable) {
            // A failed favourite request is ignored
        }
    }

    /**
     * Only logs the event; there is no state change or side effect.
     */
    private fun processFabClick() {
        analyticsManager.logEvent("click", "button", "up", null, "bonus_plus")
    }

    private fun processHeadingClick(heading: CouponsHeading) = intent {
        analyticsManager.logEvent("click", "button", "coupons_headings", heading.id.toString(), "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(CouponsHeadingFragment.newInstance(heading.id))
            )
        )
    }

    /**
     * Loads with isReload false, so buildScreenData adds coupon items only.
     */
    private fun processLoadMore() = intent {
        if (!hasMore) return@intent

        loadData(false)
    }

    private fun processPartnerClick(id: Long) = intent {
        if (searchId != null) {
            analyticsManager.logSearchClickEvent(searchId!!, id, "more_coupons")
        }

        analyticsManager.logEvent("click", "button", "see_more_coupons", id.toString(), "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
            )
        )
    }

    private fun processPartnerMoreClick() = intent {
        analyticsManager.logEvent("click", "button", "see_more_partners", null, "bonus_plus")

        postSideEffect(
            CouponsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(PartnersFragment.newInstance())
            )
        )
    }

    private fun processPaymentMethodsClick() = intent {
        reduce {
            state.copy(
                paymentMethodsModalVisibility = true
            )
        }
    }

    private fun processPaymentMethodsDismiss() = intent {
        reduce {
            state.copy(
                paymentMethodsModalVisibility = false
            )
        }
    }

    /**
     * Closes the modal and always reloads, even when the chosen methods are unchanged.
     */
    private fun processPaymentMethodsDoneClick(paymentMethods: List<PaymentMethod>) = intent {
        reduce {
            state.copy(
                paymentMethodsModalVisibility = false,
                selectedPaymentMethods = paymentMethods
            )
        }

        loadData(true)
    }

    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    private fun processRetryClick() = intent {
        loadData(true)
    }

    /**
     * blockingIntent applies the new text synchronously so the field stays in step with typing;
     * the debounced flow then decides when to search.
     */
    private fun processSearch(input: InputTextFieldState) {
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.updateText(input.value)
                )
            }
        }

        _searchQueryFlow.value = input.value.text
    }

    /**
     * Clears the field and reloads at once, bypassing the 500 ms debounce.
     */
    private fun processSearchClearClick() {
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.clearInput()
                )
            }
        }

        _searchQueryFlow.value = ""
        loadData(true)
    }

    /**
     * Returns the intent's Job so that observeSearchQuery can join and cancel it. The work itself
     * is LoadDataAction, run with this intent's scope and the view model.
     */
    private fun loadData(isReload: Boolean = false) = intent {
        LoadDataAction(isReload, this@CouponsViewModel)(this)
    }
}
