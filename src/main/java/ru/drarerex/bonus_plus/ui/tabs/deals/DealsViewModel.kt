/*
 * Drives the deals tab through an Orbit container: startup wires up banner visibility handling and
 * the debounced search, then loads the first deals page and both banner rows. UI actions arrive
 * through process and become intents that either reduce DealsScreenState or post navigation side
 * effects, with analytics logged along the way. Paging state (searchId, lastElementId, hasMore)
 * lives in plain fields that every load reads and rewrites. A reload resets that state and a
 * load-more continues from it. Search text flows through a StateFlow, so a burst of typing results
 * in a single reload.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent

import org.orbitmvi.orbit.viewmodel.container

import kotlinx.coroutines.rx3.await

import com.hoc081098.flowext.groupBy

import ru.drarerex.bonus_plus.ui.model.DealsData
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusDeals
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.routers.IOffersRouter

/**
 * Holds repositories for deals and banners, a router that builds destination fragments, and the
 * analytics manager, which stays internal so banner visibility collection can reach it.
 */
internal class DealsViewModel(
    private val bonusPlusRepository: IBonusPlusRepository,
    private val dashboardRepository: IDashboardRepository,
    private val offersRouter: IOffersRouter,
    internal val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<DealsScreenState, DealsSideEffect> {

    /**
     * The search id from the most recent response; it is sent back on load-more so later pages
     * stay in the same search, dropped on reload, and attached to deal-click analytics.
     */
    private var searchId: Long? = null
    /**
     * loadData reads this value directly as the query, so whatever text is set here when a load
     * starts is what gets sent.
     */
    private val _searchQueryFlow = MutableStateFlow("")

    /**
     * Paging cursor holding the id of the last deal on the latest page; an empty page sets it to
     * null.
     */
    private var lastElementId: Long? = null
    /**
     * Set by every successful load; processLoadMore does nothing while this is false, which also
     * blocks paging before the first page arrives.
     */
    private var hasMore = false

    /**
     * The 64-slot buffer with DROP_OLDEST lets tryEmit return without suspending; once the buffer
     * is full, the oldest pending visibility changes are lost.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 64
    )
    /**
     * Banner ids kept across visibility events and emptied only by the ResetBannersTracker action;
     * it is internal so the collector given this view model can reach it.
     */
    internal val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * The screen starts in Loading, and this block runs once when the container starts. The deals
     * page and the two banner rows load in separate intents, so each updates state on its own.
     */
    override val container = container<DealsScreenState, DealsSideEffect>(DealsScreenState(ScreenState.Loading())) {
        observeBannerVisibilityEvents()
        observeSearchQuery()
        loadData(true)
        loadBigBanners()
        loadSmallBanners()
    }

    /**
     * The single entry point for UI actions; most handlers launch an intent and return at once.
     */
    fun process(action: DealsViewAction) {
        when (action) {
            is DealsViewAction.OnRetryClick -> processRetryClick()
            is DealsViewAction.OnLoadMore -> processLoadMore()
            is DealsViewAction.OnCategoriesClick -> processCategoriesClick()
            is DealsViewAction.OnCategoriesDismiss -> processCategoriesDismiss()
            is DealsViewAction.OnCategoriesDoneClick -> processCategoriesDoneClick(action.categories)
            is DealsViewAction.OnSearch -> processSearch(action.input)
            is DealsViewAction.OnSearchClearClick -> processSearchClearClick()
            is DealsViewAction.OnPartnerClick -> processPartnerClick(action.id)
            is DealsViewAction.OnPartnerMoreClick -> processPartnerMoreClick()
            is DealsViewAction.OnDealClick -> processDealClick(action.id)
            is DealsViewAction.OnBannerClick -> processBannerClick(action.banner, action.place)
            is DealsViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(
                action.banner,
                action.isVisible,
                action.place
            )
            is DealsViewAction.ResetBannersTracker -> processResetBannersTracker()
            is DealsViewAction.OnAdClick -> processAdClick(action.id)
            is DealsViewAction.OnFabClick -> processFabClick()
        }
    }

    /**
     * A 500 ms debounce collapses rapid typing: "p", "pi" and "piz" each typed within 500 ms
     * produce one query, "piz".
     */
    @OptIn(FlowPreview::class)
    private fun observeSearchQuery() = intent {
        _searchQueryFlow
            .debounce(SEARCH_DEBOUNCE)
            .distinctUntilChanged()
            .collectLatest { query ->
                val job = loadData(true)
                try {
                    job.join()
                } finally {
                    job.cancel()
                }
            }
    }

    /**
     * isReload true restarts from the first page with no cursor or search id; false appends the
     * next page.
     */
    private fun loadData(isReload: Boolean = false) = intent {
        // Loading is shown for load-more too, not just for reloads.
        reduce { state.copy(screenState = ScreenState.Loading()) }

        try {

            lastElementId = if (isReload) {
                null
            } else {
                lastElementId
            }

            // Selected categories are sent as comma-joined ids, so ids 3 and 7 become "3,7", and
            // no selection becomes an empty string.
            val categoryIds = state.selectedCategories.map { it.id }

            val dealsData = bonusPlusRepository.getDeals(
                elementId = lastElementId,
                categoryIds = categoryIds.joinToString(","),
                query = _searchQueryFlow.value,
                searchId = if (isReload) null else searchId,
                limit = 20,
            ).await()
            // This replaces the stored id on every page, load-more included.
            searchId = dealsData.searchId

            hasMore = dealsData.hasMore
            // A page ending with deal id 42 makes the next load-more send elementId 42.
            lastElementId = dealsData.elements.orEmpty().lastOrNull()?.id


            val dataList = buildScreenData(
                dealsData = dealsData,
                isReload = isReload,
                hasSelectedCategories = state.selectedCategories.isNotEmpty(),
                hasSearchText = _searchQueryFlow.value.isNotEmpty()
            )

            // A reload replaces the list, while load-more appends the new items to the existing
            // ones.
            reduce {
                state.copy(
                    data = if (isReload) dataList else state.data + dataList,
                    screenState = ScreenState.None,
                )
            }
        } catch (e: Exception) {
            // A load cancelled by a newer search query leaves the state to that newer load.
            if (e is CancellationException) throw e
            // A failed reload, or any failure with nothing yet shown, switches to Error; a failed
            // load-more keeps the list and just clears Loading.
            if (state.data.isEmpty() || isReload) {
                reduce { state.copy(screenState = ScreenState.Error()) }
            } else {
                reduce { state.copy(screenState = ScreenState.None) }
            }
        }
    }

    /**
     * Banner slots are inserted only on an unfiltered first page, in the order deal, BigBanners,
     * three deals, SmallBanners, rest. With two deals this gives Deal, BigBanners, Deal,
     * SmallBanners; with none it gives only the two banner slots.
     */
    private fun buildScreenData(
        dealsData: BonusPlusDeals?,
        isReload: Boolean,
        hasSelectedCategories: Boolean,
        hasSearchText: Boolean
    ): List<DealsData> {
        // A null response or null elements both give an empty page.
        val deals = dealsData?.elements ?: emptyList()

        return if (isReload && !hasSelectedCategories && !hasSearchText) {
            buildList {
                val dealsIterator = deals.iterator()

                if (dealsIterator.hasNext()) {
                    add(DealsData.Deal(dealsIterator.next()))
                }

                add(DealsData.BigBanners)

                if (dealsIterator.hasNext()) {
                    add(DealsData.Deal(dealsIterator.next()))
                }

                if (dealsIterator.hasNext()) {
                    add(DealsData.Deal(dealsIterator.next()))
                }

                if (dealsIterator.hasNext()) {
                    add(DealsData.Deal(dealsIterator.next()))
                }

                add(DealsData.SmallBanners)

                while (dealsIterator.hasNext()) {
                    add(DealsData.Deal(dealsIterator.next()))
                }
            }
        } else {
            // Filtered pages and load-more pages carry deals only.
            deals.map { DealsData.Deal(it) }
        }
    }

    /**
     * Banners are fetched by fixed placement key; state changes only on success, and a null
     * element list becomes empty.
     */
    private fun loadBigBanners() = intent {
        try {
            val response = dashboardRepository.getBanners("bonus_plus_deals_middle").await()
            reduce { state.copy(bigBanners = response.elements ?: emptyList()) }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    private fun loadSmallBanners() = intent {
        try {
            val response = dashboardRepository.getBanners("bonus_plus_deals_bottom").await()
            reduce { state.copy(smallBanners = response.elements ?: emptyList()) }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    private fun processRetryClick() = intent {
        loadData(true)
    }

    private fun processAdClick(id: Long?) = intent {
        id?.let { postSideEffect(DealsSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))) }
    }

    /**
     * Load-more requests are ignored until the last response reported more pages.
     */
    private fun processLoadMore() = intent {
        if (hasMore) {
            loadData(false)
        }
    }

    /**
     * Runs on Dispatchers.Default outside the container. groupBy splits visibility events into one
     * flow per banner id, and a single BannerCollector receives those groups along with this
     * coroutine's scope.
     */
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Default) {
            bannerVisibilityEvents
                .groupBy { it.bannerId }
                .collect(BannerCollector(this@DealsViewModel, this))
        }
    }

    private fun processBannerVisibilityChange(
        banner: BannerResponse,
        isVisible: Boolean,
        place: String
    ) {
        // Banners without an id send no visibility events.
        val bannerId = banner.id ?: return
        bannerVisibilityEvents.tryEmit(BannerTimerData(bannerId, isVisible, place))
    }

    private fun processBannerClick(banner: BannerResponse, place: String) = intent {
        // The click is logged only when an id exists, and navigation happens only when a link
        // exists; either can happen without the other.
        banner.id?.let { analyticsManager.logBannerClickEvent(it, place) }
        banner.link?.let { postSideEffect(DealsSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(it))) }
    }

    private fun processCategoriesClick() = intent {
        analyticsManager.logEvent("open", "modal", "bonus_plus_categories")
        reduce { state.copy(categoriesModalVisibility = true) }
    }

    private fun processCategoriesDismiss() = intent {
        reduce { state.copy(categoriesModalVisibility = false) }
    }

    private fun processCategoriesDoneClick(categories: List<CategoryResponse>) = intent {
        analyticsManager.logEvent(
            "click", "button", "apply",
            categories.map { it.id }.joinToString(","), "bonus_plus_categories"
        )
        // Comparing the lists with != checks elements in order, so the same categories in a
        // different order still count as a new selection and trigger a reload.
        val hadNewSelection = state.selectedCategories != categories
        reduce { state.copy(selectedCategories = categories) }
        if (hadNewSelection) {
            loadData(true)
        }
    }

    private fun processSearch(input: InputTextFieldState) {
        // blockingIntent updates the field state before returning, keeping the text input in step
        // with keystrokes; the reload itself is left to the debounced flow.
        blockingIntent {
            reduce { state.copy(search = input) }
        }
        _searchQueryFlow.value = input.value.text
    }

    private fun processSearchClearClick() {
        blockingIntent {
            reduce { state.copy(search = InputTextFieldState(TextFieldValue())) }
        }
        _searchQueryFlow.value = ""
        // Clearing reloads at once instead of waiting for the debounce.
        loadData(true)
    }

    private fun processPartnerClick(id: Long) = intent {
        analyticsManager.logEvent("click", "partner", null, id.toString(), "bonus_plus")
        postSideEffect(
            DealsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
            )
        )
    }

    private fun processPartnerMoreClick() = intent {
        analyticsManager.logEvent("click", "button", "see_more_partners", null, "bonus_plus")
        postSideEffect(
            DealsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(PartnersFragment.newInstance())
            )
        )
    }

    private fun processDealClick(id: Long) = intent {
        // The search id is logged only after some load has stored one.
        searchId?.let { analyticsManager.logSearchClickEvent(it, id, "deal") }
        analyticsManager.logEvent("click", "deal", null, id.toString(), "bonus_plus")
        postSideEffect(
            DealsSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getDealDetailsFragment(id))
            )
        )
    }

    /**
     * Only logs analytics and changes no state.
     */
    private fun processFabClick() {
        analyticsManager.logEvent("click", "button", "up", null, "bonus_plus")
    }

    private fun processResetBannersTracker() {
        // Runs directly on the calling thread, not inside an intent.
        bannerVisibilityTracker.clear()
    }

    companion object {
        /**
         * Debounce window in milliseconds for search text.
         */
        private const val SEARCH_DEBOUNCE = 500L
    }
}
