/*
 * Drives the facilities screen: it loads headings and a first page of banners, then reloads or
 * pages banners as the user searches, filters, refreshes or scrolls, and emits navigation side
 * effects for banner and ad clicks. Actions from the UI enter through process, and each handler
 * runs as an Orbit intent that reduces FacilitiesScreenState. Paging fields (bannerPlace, stub,
 * searchId, lastElementId, hasMore) are kept outside the state and are rewritten by loadData and
 * loadBanners. A debounced query flow turns typing into banner reloads, and loadBannersJob lets
 * each reload cancel the load before it.
 */
package ru.drarerex.facilities

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction.OpenAdvertisingDialog
import ru.drarerex.core.model.entity.MainNavigationAction.OpenByLink
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.FacilitiesBannerItem
import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.core.repositories.IFacilitiesRepository
import ru.drarerex.facilities.FacilitiesSideEffect.OnNavigationAction
import ru.drarerex.facilities.FacilitiesViewAction.LoadMore
import ru.drarerex.facilities.FacilitiesViewAction.OnAdClick
import ru.drarerex.facilities.FacilitiesViewAction.OnBannerClick
import ru.drarerex.facilities.FacilitiesViewAction.OnFiltersClick
import ru.drarerex.facilities.FacilitiesViewAction.OnFiltersDismiss
import ru.drarerex.facilities.FacilitiesViewAction.OnFiltersDoneClick
import ru.drarerex.facilities.FacilitiesViewAction.OnRefreshEvent
import ru.drarerex.facilities.FacilitiesViewAction.OnRetryClick
import ru.drarerex.facilities.FacilitiesViewAction.OnScreenInit
import ru.drarerex.facilities.FacilitiesViewAction.OnSearch
import ru.drarerex.facilities.FacilitiesViewAction.OnSearchClick
import ru.drarerex.facilities.FacilitiesViewAction.OnSearchCloseClick
import ru.drarerex.facilities.model.FacilitiesBanner
import ru.drarerex.facilities.model.lazyGridKey

class FacilitiesViewModel(
    private val facilitiesRepository: IFacilitiesRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<FacilitiesScreenState, FacilitiesSideEffect> {

    /**
     * Latest search text; observeSearchQuery turns its changes into reloads, while the state's
     * query field is what loadBanners actually sends.
     */
    private val _searchQueryFlow = MutableStateFlow("")

    /**
     * Set only by loadData and passed as the place of every banner click event.
     */
    private var bannerPlace: String? = null
    /**
     * Text for the filler cell regroupBanners adds when a large banner has only one small banner
     * beside it; set only by loadData.
     */
    private var stub: String? = null
    /**
     * Search id from the last banner response, sent back with the next page request and attached
     * to banner click analytics.
     */
    private var searchId: Long? = null
    /**
     * Paging cursor: the id of the last element of the latest response, taken before the elements
     * are split into large and small.
     */
    private var lastElementId: Long? = null
    /**
     * Gates processLoadMore; it is false until a response says more pages exist.
     */
    private var hasMore = false

    /**
     * The most recently started banner load, kept so the next reload can cancel it.
     */
    private var loadBannersJob: Job? = null

    /**
     * Starts in Loading; when the container starts it fetches initial data and begins watching the
     * search query.
     */
    override val container = container<FacilitiesScreenState, FacilitiesSideEffect>(
        FacilitiesScreenState(screenState = ScreenState.Loading())
    ) {
        loadData()
        observeSearchQuery()
    }

    fun process(action: FacilitiesViewAction) {
        when (action) {
            is OnScreenInit -> processScreenInit()
            is OnSearch -> processSearch(action.query)
            is OnSearchCloseClick -> processSearchCloseClick()
            is OnSearchClick -> processSearchClick()
            is OnFiltersClick -> processFiltersClick()
            is OnFiltersDismiss -> processFiltersDismiss()
            is OnFiltersDoneClick -> processFiltersDoneClick(action.filters)
            is OnBannerClick -> processBannerClick(action.banner)
            is OnAdClick -> processAdClick(action.id)
            is OnRefreshEvent -> processRefreshEvent()
            is OnRetryClick -> processRetryClick()
            is LoadMore -> processLoadMore()
        }
    }

    private fun processRetryClick() {
        // Once loadData has set the title, the error came from a banner reload, so that reload runs
        // again with the current query and headings.
        if (container.stateFlow.value.title.isEmpty()) loadData() else loadBanners(true)
    }

    /**
     * The analytics open event is logged on every screen entry, before the state is reset.
     */
    private fun processScreenInit() = intent {
        analyticsManager.logEvent(
            action = ANALYTICS_EVENT_OPEN_SCREEN,
            category = ANALYTICS_SECTION_TYPE_SCREEN,
            label = ANALYTICS_SECTION_NAME
        )
        // Each screen entry clears the query (in state and in the search flow) and headings and
        // bumps the generation id.
        reduce { state.copy(query = "", selectedHeadings = emptyList(), dataGenerationId = state.dataGenerationId + 1) }
        _searchQueryFlow.value = ""

        // An empty title means loadData has not succeeded yet, so there is nothing to reload.
        if (state.title.isNotEmpty()) {
            loadBanners(true)
        }
    }

    /**
     * debounce waits for 500 ms without new text, distinctUntilChanged drops a value equal to the
     * last one handled, and collectLatest abandons handling an older value when a newer one
     * arrives.
     */
    private fun observeSearchQuery() = intent {
        _searchQueryFlow
            .debounce(SEARCH_DEBOUNCE_MS)
            .distinctUntilChanged()
            .collectLatest {
                loadBanners(true)
            }
    }

    private fun processSearch(text: String) {
        // blockingIntent writes the query into state before the flow changes, so the debounced
        // reload reads the new text from state.query.
        blockingIntent { reduce { state.copy(query = text) } }
        _searchQueryFlow.value = text
    }

    private fun processAdClick(id: Long?) = intent {
        // A null id posts nothing.
        id?.let {
            postSideEffect(OnNavigationAction(OpenAdvertisingDialog(it)))
        }
    }

    private fun processBannerClick(banner: FacilitiesBanner) = intent {
        // The search-result click is logged only when both the banner id and a searchId from a
        // banner response exist.
        banner.id?.let { id -> searchId?.let { analyticsManager.logSearchClickEvent(it, id, ANALYTICS_SEARCH_RESULT_TYPE_BANNER) } }
        banner.id?.let { analyticsManager.logBannerClickEvent(it, bannerPlace.orEmpty()) }

        // Analytics are logged even for a banner without a link; only navigation is skipped.
        val link = banner.link ?: return@intent
        postSideEffect(OnNavigationAction(OpenByLink(link)))
    }

    private fun processFiltersClick() = intent {
        analyticsManager.logEvent(
            action = ANALYTICS_EVENT_CLICK,
            category = ANALYTICS_SECTION_TYPE_BUTTON,
            label = ANALYTICS_SECTION_NAME_FILTERS,
            value = ANALYTICS_SECTION_NAME
        )

        reduce { state.copy(filtersModalVisibility = true) }
    }

    private fun processFiltersDismiss() = intent {
        reduce { state.copy(filtersModalVisibility = false) }
    }

    private fun processFiltersDoneClick(filters: List<FacilitiesHeading>) = intent {
        // List equality depends on order, so choosing the same headings in another order counts as
        // a change and reloads.
        val hasChanges = state.selectedHeadings != filters

        reduce {
            state.copy(
                selectedHeadings = filters
            )
        }

        if (hasChanges) {
            loadBanners(true)
        }
    }

    private fun processLoadMore() = intent {
        // hasMore is false from the moment a reload begins until its response says otherwise, so
        // scrolling during a reload requests nothing.
        if (!hasMore) return@intent
        loadBanners(false)
    }

    private fun loadData() = intent {
        // Headings are awaited before facilities; a failure in either shows the error view, with
        // the ClientException message as its title or a null title for any other error.
        try {
            val filters = facilitiesRepository.getHeadings().await().categories ?: emptyList()
            val facilities = facilitiesRepository.getFacilities().await()
            bannerPlace = facilities?.bannerPlace
            stub = facilities.banners?.stub
            lastElementId = facilities.banners?.elements?.lastOrNull()?.id
            hasMore = facilities.banners?.hasMore == true

            val largeBanners = facilities.banners?.elements
                ?.filter { it.isLargeBanner }
                ?: emptyList()
            val smallBanners = facilities.banners?.elements
                ?.filter { it.isSmallBanner }
                ?: emptyList()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = facilities.title,
                    banners = regroupBanners(largeBanners, smallBanners),
                    headings = filters
                )
            }
        } catch (t: Throwable) {
            reduce {
                state.copy(screenState = ScreenState.Error(title = (t as? ClientException)?.message))
            }
        }
    }

    private fun loadBanners(isReload: Boolean) = intent {
        // A reload clears the paging cursor and search id so the first page of a fresh result set
        // is requested, and asks for no next page until it has loaded.
        if (isReload) {
            hasMore = false
            lastElementId = null
            searchId = null
        }

        try {
            // Headings are sent as comma-joined ids, for example ids 3 and 7 give "3,7"; a next
            // page reuses the cursor and search id from the previous response.
            val facilities = facilitiesRepository
                .getBanners(
                    lastElementId = lastElementId,
                    headingIds = state.selectedHeadings.map { it.id }.joinToString(","),
                    query = state.query,
                    searchId = searchId
                )
                .await()

            hasMore = facilities.hasMore
            lastElementId = facilities.elements?.lastOrNull()?.id
            searchId = facilities.searchId
            val elements = facilities.elements ?: emptyList()

            val largeBanners = elements
                .filter { it.isLargeBanner }
            val smallBanners = elements
                .filter { it.isSmallBanner }

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    banners = if (isReload) {
                        // A reload replaces the list; a next page is regrouped on its own and
                        // appended, and distinctBy on lazyGridKey drops items the list already
                        // holds.
                        regroupBanners(largeBanners, smallBanners)
                    } else {
                        (state.banners + regroupBanners(largeBanners, smallBanners)).distinctBy { it.lazyGridKey() }
                    },
                    isRefreshing = false,
                    dataGenerationId = if (isReload) state.dataGenerationId + 1 else state.dataGenerationId
                )
            }
        } catch (e: Throwable) {
            // A load cancelled by a newer reload leaves the state to that newer load.
            if (e is CancellationException) throw e
            // A failed reload shows the error view, a failed next page leaves the list unchanged;
            // the refresh indicator stops
            reduce {
                state.copy(
                    screenState = if (isReload) ScreenState.Error(title = (e as? ClientException)?.message) else state.screenState,
                    isRefreshing = false
                )
            }
        }
    }.also { job ->
        if (isReload) {
            // The previous job is cancelled before the new one is stored, or the new load would
            // cancel itself; a next-page load replaces the reference without cancelling anything.
            loadBannersJob?.cancel()
        }
        loadBannersJob = job
    }

    private fun processRefreshEvent() = intent {
        // Pull-to-refresh drops the query and filters before reloading; isRefreshing is cleared
        // when the load succeeds or fails.
        reduce { state.copy(query = "", selectedHeadings = emptyList(), isRefreshing = true) }
        _searchQueryFlow.value = ""
        loadBanners(true)
    }

    private fun processSearchClick() {
        analyticsManager.logEvent(
            action = ANALYTICS_EVENT_CLICK,
            category = ANALYTICS_SECTION_TYPE_BLOCK,
            label = ANALYTICS_SECTION_NAME_SEARCH,
            value = ANALYTICS_SECTION_NAME,
        )
    }

    private fun processSearchCloseClick() {
        processSearch("")
    }

    /**
     * Lays banners out as one large banner followed by up to two small ones. Example with large
     * [a, b] and small [x, y, z]: the first pass adds a, x, y; the second adds b, z and then a
     * Stub, because no small banner is left for the second slot. Once the large banners run out,
     * the remaining small banners are added one by one; a large banner with no small banners left
     * is added alone.
     */
    private fun regroupBanners(
        largeBanners: List<FacilitiesBannerItem>,
        smallBanners: List<FacilitiesBannerItem>,
    ): List<FacilitiesBanner> {
        val result = mutableListOf<FacilitiesBanner>()
        val largeIterator = largeBanners.iterator()
        val smallIterator = smallBanners.iterator()

        while (largeIterator.hasNext() || smallIterator.hasNext()) {
            if (largeIterator.hasNext()) {
                result += largeIterator.next().toLargeBannerItem()
                if (smallIterator.hasNext()) {
                    result += smallIterator.next().toSmallBannerItem()

                    if (smallIterator.hasNext()) {
                        result += smallIterator.next().toSmallBannerItem()
                    } else {
                        result += FacilitiesBanner.Stub(stub ?: "")
                    }
                }
            } else if (smallIterator.hasNext()) {
                result += smallIterator.next().toSmallBannerItem()
            }
        }

        return result
    }

    /**
     * A large cell takes its image from the item's largeBanner field, and a small cell takes its
     * image from smallBanner.
     */
    private fun FacilitiesBannerItem.toLargeBannerItem() = FacilitiesBanner.LargeBanner(
        id = id,
        link = link,
        ordCreative = ordCreative,
        image = largeBanner
    )

    private fun FacilitiesBannerItem.toSmallBannerItem() = FacilitiesBanner.SmallBanner(
        id = id,
        link = link,
        ordCreative = ordCreative,
        image = smallBanner
    )

    companion object {
        // The quiet period in milliseconds that search typing must reach before a reload starts.
        private const val SEARCH_DEBOUNCE_MS = 500L

        // Action, category, label and value strings passed to IAnalyticsManager for this screen's
        // events.
        const val ANALYTICS_EVENT_OPEN_SCREEN = "open"
        const val ANALYTICS_EVENT_CLICK = "click"
        const val ANALYTICS_SECTION_TYPE_SCREEN = "screen"
        const val ANALYTICS_SECTION_TYPE_BLOCK = "block"
        const val ANALYTICS_SECTION_TYPE_BUTTON = "button"
        const val ANALYTICS_SECTION_NAME = "facilities"
        const val ANALYTICS_SECTION_NAME_SEARCH = "search"
        const val ANALYTICS_SECTION_NAME_FILTERS = "filters"
        const val ANALYTICS_SEARCH_RESULT_TYPE_BANNER = "banner"
    }
}
