/*
 * Backs the metro map screen with an Orbit MVI container holding MetroMapScreenState and emitting
 * navigation side effects. On creation it starts the banner visibility collector, loads the map
 * SVG from a local cache or the network, and seeds the two station fields from the constructor. UI
 * actions enter through process, whose handlers reduce state or post side effects inside intents.
 * Route searches share the mutable searchId: the first search after loading passes the stored id,
 * later searches pass station ids, and each success stores the returned id for chooseRoute. Banner
 * visibility events flow through a shared flow, grouped per banner id, into a tracker set that a
 * reset action clears.
 */
package ru.drarerex.home.ui.metro_map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IMetroMapManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerMetadata
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.core.repositories.IMetroMapRepository
import ru.drarerex.home.model.StationDestination

/**
 * searchId is a var because every successful route fetch overwrites it with the id from the
 * response, and processRouteChange(index) later passes it to chooseRoute.
 */
class MetroMapViewModel(
    private var searchId: Long?,
    private val stationFrom: MetroMapStation?,
    private val stationTo: MetroMapStation?,
    private val dashboardRepository: IDashboardRepository,
    private val metroMapRepository: IMetroMapRepository,
    private val homeRepository: IHomeRepository,
    private val metroMapManager: IMetroMapManager,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<MetroMapScreenState, MetroMapSideEffect> {

    /**
     * The 64-slot extra buffer with DROP_OLDEST means tryEmit never suspends or fails; if the
     * collector lags, the oldest visibility events are discarded.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds the ids of banners reported visible at least once since the last reset; only the
     * Main-dispatched collector adds to it.
     */
    private val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * The collector is launched before loadData, because a shared flow drops emissions that arrive
     * while it has no subscriber.
     */
    override val container = container<MetroMapScreenState, MetroMapSideEffect>(
        initialState = MetroMapScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            observeBannerVisibilityEvents()
            loadData()

            reduce {
                // These constructor stations are what the delayed first route search in loadData
                // reads.
                state.copy(stationFrom = this@MetroMapViewModel.stationFrom, stationTo = this@MetroMapViewModel.stationTo)
            }
        }
    )

    /**
     * Public, so the screen calls it directly rather than through process.
     */
    fun log() {
        analyticsManager.logEvent("open", "screen", "metro_map")
    }

    /**
     * Single entry point for UI actions; each action type is routed to exactly one handler.
     */
    internal fun process(action: MetroMapViewAction) {
        when (action) {
            is MetroMapViewAction.OnBackButtonClick -> processBackButtonClick()
            is MetroMapViewAction.OnReadyClick -> processReadyClick()
            is MetroMapViewAction.OnRetryClick -> processRetryClick()
            is MetroMapViewAction.OnErrorActionClick -> processErrorActionClick(action.link)
            is MetroMapViewAction.OnStationFieldClick -> processStationFieldClick(action.destination)
            is MetroMapViewAction.OnSearchStationDismiss -> processSearchStationDismiss()
            is MetroMapViewAction.OnStationChanged -> processStationChange(action.station, action.destination)
            is MetroMapViewAction.OnStationSwapClick -> processStationSwapClick()
            is MetroMapViewAction.OnRouteChanged -> processRouteChange(action.index)
            is MetroMapViewAction.OnResetClick -> processResetClick()
            is MetroMapViewAction.OnDetailClick -> processDetailClick()
            is MetroMapViewAction.OnDetailsOpened -> processOnDetailsOpened()
            is MetroMapViewAction.OnBannerClick -> processBannerClick(action.banner)
            is MetroMapViewAction.OnAdClick -> processBannerAdClick(action.id)
            is MetroMapViewAction.ResetBannersTracker -> processResetBannersTracker()
            is MetroMapViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(action.banner, action.isVisible, action.place)
        }
    }

    private fun processBackButtonClick() {
        intent {
            analyticsManager.logEvent("click", "button", "back", null, "metro_map")
            postSideEffect(MetroMapSideEffect.OnNavigationAction(MainNavigationAction.PerformBack))
        }
    }

    private fun processReadyClick() {
        intent {
            analyticsManager.logEvent("click", "button", "ready", null, "metro_map")
            postSideEffect(MetroMapSideEffect.OnNavigationAction(MainNavigationAction.PerformBack))
        }
    }

    private fun processRetryClick() {
        intent {
            loadData()
        }
    }

    /**
     * The link is not used, so an error action click behaves the same as a retry.
     */
    private fun processErrorActionClick(link: Link) {
        intent {
            processRetryClick()
        }
    }

    private fun processStationFieldClick(destination: StationDestination) {
        intent {
            reduce { state.copy(destination = destination, searchStationModalVisibility = true) }
        }
    }

    private fun processSearchStationDismiss() {
        intent {
            reduce { state.copy(searchStationModalVisibility = false) }
        }
    }

    /**
     * Any destination other than FROM, including null, replaces stationTo.
     */
    private fun processStationChange(station: MetroMapStation, destination: StationDestination?) {
        intent {
            reduce {
                if (destination == StationDestination.FROM) {
                    state.copy(stationFrom = station)
                } else {
                    state.copy(stationTo = station)
                }
            }
            // Uses the default isInit = false, so a fresh search is made from the two station ids.
            processRouteChange()
        }
    }

    private fun processStationSwapClick() {
        intent {
            analyticsManager.logEvent("click", "button", "swap", null, "metro_map")
            reduce {
                state.copy(stationFrom = state.stationTo, stationTo = state.stationFrom)
            }
            processRouteChange()
        }
    }

    /**
     * Does nothing unless both stations are set. With isInit true it asks for routes by the stored
     * searchId; otherwise it searches by station ids. On success the page resets to 0 and
     * currentRoute is the first route, or null when the list is empty.
     */
    private fun processRouteChange(isInit: Boolean = false) {
        intent {
            val from = state.stationFrom ?: return@intent
            val to = state.stationTo ?: return@intent
            try {
                val response = (if (isInit) metroMapRepository.getRoutes(searchId)
                else metroMapRepository.getRoutes(fromStationId = from.id, toStationId = to.id)).await()
                searchId = response.searchId
                val routes = response.elements
                reduce {
                    state.copy(routes = routes, selectedPage = 0, currentRoute = routes.firstOrNull())
                }
            } catch (e: Throwable) {
                // a failed route search clears the routes of the previous stations
                reduce {
                    state.copy(routes = emptyList(), selectedPage = 0, currentRoute = null)
                }
            }
        }
    }

    /**
     * index is expected to be a valid position in state.routes. After the page is selected, the
     * choice is reported under the current searchId; the report is skipped if the route has no id,
     * and any failure is swallowed by runCatching.
     */
    private fun processRouteChange(index: Int) {
        intent {
            reduce {
                state.copy(selectedPage = index, currentRoute = state.routes[index])
            }
            runCatching {
                metroMapRepository.chooseRoute(searchId, state.currentRoute?.id ?: return@runCatching).await()
            }
        }
    }

    /**
     * The reduce runs first, so the stations and routes are cleared even if disableLastRoute
     * fails; that failure is ignored, and selectedPage keeps its old value.
     */
    private fun processResetClick() {
        intent {
            analyticsManager.logEvent("click", "button", "close_metro_route", null, "metro_map")
            runCatching {
                reduce {
                    state.copy(stationFrom = null, stationTo = null, routes = emptyList(), currentRoute = null)
                }
                homeRepository.disableLastRoute().await()
            }
        }
    }

    private fun processDetailClick() {
        analyticsManager.logEvent("click", "button", "route_details", null, "metro_map")
    }

    /**
     * Banners without an id are ignored. tryEmit does not suspend, so this handler can run outside
     * an intent.
     */
    private fun processBannerVisibilityChange(banner: BannerResponse, isVisible: Boolean, place: String) {
        banner.id?.let {
            bannerVisibilityEvents.tryEmit(BannerTimerData(it, isVisible, place))
        }
    }

    /**
     * Only events with isVisible true change the tracker; hidden events are collected but have no
     * effect.
     */
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Main) {
            // visibility events are split by banner id, each banner is tracked in its own coroutine
            bannerVisibilityEvents
                .groupBy { it.bannerId }
                .collect { bannerEvents ->
                    launch {
                        bannerEvents.collect { data ->
                            if (data.isVisible) {
                                bannerVisibilityTracker.add(data.bannerId)
                            }
                        }
                    }
                }
        }
    }

    /**
     * After clearing, banners shown again are recorded afresh.
     */
    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    /**
     * A null id posts nothing.
     */
    private fun processBannerAdClick(id: Long?) {
        intent {
            id?.let { postSideEffect(MetroMapSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))) }
        }
    }

    private fun processBannerClick(banner: BannerResponse) {
        intent {
            banner.link?.let { postSideEffect(MetroMapSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(it))) }
        }
    }

    private fun processOnDetailsOpened() {
        analyticsManager.logEvent("open", "modal", "route_details")
    }

    /**
     * Shows Loading, fetches the map description, starts the banner load in its own intent without
     * waiting for it, then gets the SVG. Any failure ends in ScreenState.Error, so the loader
     * never hangs.
     */
    private fun loadData() {
        intent {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            try {
                val response = metroMapRepository.getMetroMap().await()
                loadBanners(response.bannerMetadata)
                // For example, if the stored map's hash equals response.map.hash, the saved file
                // is read; otherwise the file at response.map.url is downloaded and saved under
                // the new hash.
                val svgMapFile = if (metroMapManager.hasActualMap(response.map.hash)) {
                    metroMapManager.getSvgMap()
                } else {
                    val svgByteArray = metroMapRepository.getSvgMap(response.map.url).await()
                    metroMapManager.saveSvgMap(svgByteArray.byteStream(), response.map.hash)
                }

                reduce {
                    state.copy(
                        screenState = ScreenState.None,
                        svgMapRaw = svgMapFile?.readText().orEmpty(),
                        boundingBox = response.defaultBoundingBox
                    )
                }

                // The first search waits 800 ms and then runs with isInit = true, so it asks for
                // routes by the stored searchId.
                delay(800)
                processRouteChange(true)
            } catch (e: Throwable) {
                // Only a ClientException supplies a title; any other error yields an Error state
                // with a null title.
                val message = (e as? ClientException)?.message
                reduce {
                    state.copy(screenState = ScreenState.Error(title = message)) // чтобы не было вечного лоадера
                }
            }
        }
    }

    /**
     * The banner request is skipped when the metadata list is empty; otherwise the metadata's
     * contents are not used.
     */
    private fun loadBanners(bannerMetadata: List<BannerMetadata>) {
        intent {
            if (bannerMetadata.isNotEmpty()) {
                loadMetroMapBanners()
            }
        }
    }

    /**
     * Runs as a subIntent within the caller's intent. A failed request is dropped and the current
     * banners stay as they are, while a null elements list becomes an empty list.
     */
    private suspend fun loadMetroMapBanners() {
        subIntent {
            runCatching {
                val response = dashboardRepository.getBanners(METRO_MAP_BANNER_PLACE).await()
                reduce {
                    state.copy(banners = response.elements.orEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * The placement key sent to getBanners to select this screen's banners.
         */
        private const val METRO_MAP_BANNER_PLACE = "metro_map"
    }
}
