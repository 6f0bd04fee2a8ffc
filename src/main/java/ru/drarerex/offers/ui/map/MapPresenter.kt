/*
 * Presents a partner map: it turns camera moves, cluster taps and search typing into repository
 * requests and pushes the results to the view. Map updates and searches each flow through a
 * PublishSubject into an RxJava pipeline that is debounced, and those pipelines are subscribed in
 * onFirstViewAttach, so any emission before that is lost. The pipelines use switchMapSingle so a
 * newer request replaces an older one, and they wrap failures in Response.Error so the stream
 * keeps running. selectedPartnerId is the shared filter: while it is set, every map, cluster and
 * bounding-box request goes to the single-partner endpoint instead of the all-partners one. The
 * starting bounding box is loaded in a coroutine only after the first location permission result
 * arrives.
 */
package ru.drarerex.offers.ui.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.VisibleRegion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearchData
import ru.drarerex.core.model.network.MapSearchType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerMapCluster
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.model.MapUpdateRequest
import ru.drarerex.offers.ui.partner_info.PartnerInfoDialogFragment
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MapPresenter(
    private val partnersRepository: IPartnersRepository,
    private val searchRepository: ISearchRepository,
    private val analyticsManager: IAnalyticsManager,
    private val locationManager: ILocationManager,
) : BaseMvpPresenter<IMapFragment>() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Main.immediate runs
     * view calls on the main thread without re-posting when already there; the scope is cancelled
     * in onDestroy.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * No replay: a request sent before listenUpdateRequests subscribes is dropped.
     */
    private val updateRequestsSubject = PublishSubject.create<MapUpdateRequest>()
    private val searchRequestsSubject = PublishSubject.create<String>()

    /**
     * Holds the cluster elements last shown; processTradePointClick indexes into this list, so it
     * has to match what the view displays.
     */
    private val tradePoints = mutableListOf<PartnerMapClusterElement>()
    /**
     * Kept so a new cluster load can dispose the one still running, and a late older result cannot
     * replace a newer one.
     */
    private var tradePointsDisposable: Disposable? = null

    /**
     * Corners of the last visible region from a finished camera move; both stay null until the
     * first move finishes, and they are reused to refetch when the partner filter is dropped.
     */
    private var bottomLeftPoint: Point? = null
    private var topRightPoint: Point? = null

    /**
     * Last search response; processSearchResultItemClick indexes its elements, and it is cleared
     * on item click, map gesture or blank query.
     */
    private var search: MapSearchData? = null

    /**
     * Set before the view attaches to open the map already filtered to this partner.
     */
    var partner: Partner? = null
    private var selectedPartnerId: Long? = null

    override fun onFirstViewAttach() {
        if (partner == null) {
            viewState.showSearchQuery("")
        } else {
            selectedPartnerId = partner?.id
            viewState.showSearchQuery(partner?.name.toString())
            viewState.showSearchClearAvailability(true)
        }

        listenUpdateRequests()
        listenSearchRequests()

        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        // Passing true marks the request as initial, and processLocationPermissionResult then
        // loads the bounding box whether or not permission was granted.
        viewState.requestLocationPermission(true)
    }

    override fun onDestroy() {
        // Cancelling here stops a pending bounding-box load from calling a view that is going
        // away.
        coroutineScope.cancel()
        super.onDestroy()
    }

    private fun listenSearchRequests() {
        searchRequestsSubject
            // Non-blank queries wait for typing to settle, blank ones pass at once
            .debounce {
                if (!it.isBlank()) {
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                } else {
                    Observable.empty()
                }
            }
            .switchMapSingle { query ->
                if (!query.isBlank()) {
                    searchRepository
                        .searchMapData(query.trim().toString())
                        .map<Pair<String, Response<MapSearchData>>> {
                            query to Response.Success(it)
                        }
                        .onErrorReturn {
                            query to Response.Error(it)
                        }
                } else {
                    // A blank query yields Success(null), which onSearchSuccess turns into an
                    // empty, hidden result list.
                    Single.just(query to Response.Success(null))
                }
            }
            .observeOnMainThread()
            .subscribe { onSearchResult(it) }
            .putIn(disposables)
    }

    private fun listenUpdateRequests() {
        updateRequestsSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { request ->
                createUpdateSource(request)
                    .map<Pair<MapUpdateRequest, Response<MapData>>> { request to Response.Success(it) }
                    .onErrorReturn { request to Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe { onUpdateResult(it) }
            .putIn(disposables)
    }

    private fun createUpdateSource(request: MapUpdateRequest): Single<MapData> {
        // The partner id picks the endpoint; each corner is passed longitude first, then latitude.
        return if (request.partnerId == null) {
            partnersRepository.getMapData(
                request.bottomLeftPoint.longitude,
                request.bottomLeftPoint.latitude,
                request.topRightPoint.longitude,
                request.topRightPoint.latitude
            )
        } else {
            partnersRepository.getPartnerMapData(
                request.partnerId,
                request.bottomLeftPoint.longitude,
                request.bottomLeftPoint.latitude,
                request.topRightPoint.longitude,
                request.topRightPoint.latitude
            )
        }
    }

    private fun loadBoundingBox() {
        // The loading state is shown before the coroutine starts, so a retry shows progress at
        // once.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        coroutineScope.launch {
            try {
                // The location may be null, and nullable coordinates are then passed to the
                // repository.
                val currentLocation = locationManager.currentLocation()
                val boundingBox = if (selectedPartnerId == null) {
                    partnersRepository.getPartnersMapBoundingBox(currentLocation?.latitude, currentLocation?.longitude).await()
                } else {
                    partnersRepository.getPartnerMapBoundingBox(selectedPartnerId!!, currentLocation?.latitude, currentLocation?.longitude).await()
                }

                viewState.focusOn(boundingBox)
                viewState.showMetadataLoadingState(LoadingState.NONE, null)
            } catch (e: CancellationException) {
                // Rethrown so cancellation from onDestroy is not reported to the view as a load
                // error.
                throw e
            } catch (t: Throwable) {
                // Only a ClientException contributes its message; any other failure shows the
                // error state with null.
                viewState.showMetadataLoadingState(LoadingState.ERROR, if (t is ClientException) t.message else null)
            }
        }
    }

    private fun loadTradePoints(cluster: MapCluster) {
        // The local copy lets the compiler smart-cast the id to a non-null Long.
        val selectedPartnerId = selectedPartnerId
        val source = if (selectedPartnerId == null) {
            partnersRepository.getMapClusterData(cluster.latitude, cluster.longitude, cluster.radius, cluster.pointsCount)
        } else {
            partnersRepository.getPartnerMapClusterData(
                selectedPartnerId, cluster.latitude, cluster.longitude, cluster.radius, cluster.pointsCount
            )
        }
        // Disposed before subscribing anew; the new Disposable is stored and also added to
        // disposables.
        tradePointsDisposable?.dispose()
        source
            .observeOnMainThread()
            .subscribe({
                onTradePointsLoadingSuccess(it)
            }, {
                onTradePointsLoadingError(it)
            })
            .also { tradePointsDisposable = it }
            .putIn(disposables)
    }

    fun processLocationClick() {
        viewState.requestLocationPermission(false)
    }

    fun processLocationPermissionResult(isGranted: Boolean, isInitial: Boolean) {
        analyticsManager.logLocationStateEvent()

        // The first result always loads the bounding box; later ones do nothing if denied,
        // otherwise ask to enable location or focus on it.
        if (isInitial) {
            loadBoundingBox()
        } else if (!isGranted) {
            return
        } else {
            if (!locationManager.isLocationEnabled()) {
                viewState.showLocationDisabled()
            } else {
                viewState.focusOnMyLocation()
            }
        }
    }

    fun processFocusOnMyLocationResult(isCompleted: Boolean) {
        // Passes the negation, so a completed focus hands false to the view and a failed one hands
        // true.
        viewState.showLocationAvailablity(!isCompleted)
    }

    fun processLocationSettingsClick() {
        viewState.openLocationSettings()
    }

    fun processRetryClick() {
        loadBoundingBox()
    }

    fun processSearchQueryInput(input: String) {
        // Every keystroke clears the trade-point list and sends the raw input into the debounced
        // search stream.
        viewState.showSearchClearAvailability(!input.isBlank())
        viewState.showTradePoints(emptyList())
        searchRequestsSubject.onNext(input)

        // Typing drops an active partner filter and, once a region is known, requests the current
        // region unfiltered.
        if (selectedPartnerId != null) {
            selectedPartnerId = null
            val _bottomLeftPoint = bottomLeftPoint
            val _topRightPoint = topRightPoint

            if (_bottomLeftPoint != null && _topRightPoint != null) {
                updateRequestsSubject.onNext(MapUpdateRequest(_bottomLeftPoint, _topRightPoint, null))
            }
        }
    }

    fun processSearchResultItemClick(position: Int, maxZoom: Float) {
        // A position outside the current results, or no results, does nothing.
        search?.elements?.getOrNull(position)?.let { item ->
            when (item.type) {
                MapSearchType.ADRESS -> {
                    // An address clears the partner filter and zooms to its coordinates only when
                    // both are present.
                    selectedPartnerId = null

                    viewState.showSearchQuery(item.name.toString())
                    viewState.showSearchClearAvailability(true)

                    val latitude = item.latitude
                    val longitude = item.longitude
                    if (latitude != null && longitude != null) {
                        viewState.zoomOn(Point(latitude.toDouble(), longitude.toDouble()), maxZoom)
                    }
                }

                MapSearchType.PARTNER -> {
                    // Setting the filter before focusOn means the camera move that follows
                    // requests data for this partner.
                    selectedPartnerId = item.id

                    viewState.showSearchQuery(item.name.toString())
                    viewState.showSearchClearAvailability(true)

                    item.mapBoundingBox?.let { viewState.focusOn(it) }
                    // Analytics are logged only when the search carries a searchId.
                    search?.searchId?.let { analyticsManager.logSearchClickEvent(it.toLong(), item.id, "partner") }
                }

                else -> kotlin.Unit
            }

            // Reached for every type, including ones not handled, so the result list is always
            // cleared after a tap.
            search = null
            viewState.showSearchResult(emptyList(), false)

            viewState.cancelSearch()
        }
    }


    fun processPointClick(point: Point, mapPoint: MapPoint) {
        viewState.showDialog(PartnerInfoDialogFragment.newInstance(mapPoint.id))
    }

    fun processClusterClick(point: Point, cameraPosition: CameraPosition, maxZoom: Float, mapCluster: MapCluster) {
        val currentZoom = cameraPosition.zoom

        // At zoom 14 with maxZoom 16 the map zooms to 15; at 16, or for a cluster marked
        // nonSeparable, its trade points load and the map zooms to maxZoom; a null nonSeparable
        // counts as false.
        if (currentZoom >= maxZoom || (mapCluster.nonSeparable == true)) {
            loadTradePoints(mapCluster)
            viewState.zoomOn(point, maxZoom)
        } else {
            viewState.zoomOn(point, min(maxZoom, currentZoom + 1))
        }
    }

    fun processCameraPositionChange(
        region: VisibleRegion,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        isFinishedMove: Boolean,
    ) {
        // Only a finished move stores the region and requests data, using the current partner
        // filter.
        if (isFinishedMove) {
            bottomLeftPoint = region.bottomLeft
            topRightPoint = region.topRight

            updateRequestsSubject.onNext(MapUpdateRequest(bottomLeftPoint!!, topRightPoint!!, selectedPartnerId))
            viewState.showCameraPosition(cameraPosition)
        }

        viewState.showLocationAvailablity(true)
        // Only user gestures clear trade points and search results; camera moves made in code keep
        // them.
        if (reason == CameraUpdateReason.GESTURES) {
            viewState.showTradePoints(emptyList())

            search = null
            viewState.showSearchResult(emptyList(), false)
        }
    }

    fun processTradePointClick(position: Int) {
        tradePoints.getOrNull(position)?.let {
            viewState.showDialog(PartnerInfoDialogFragment.newInstance(it.id))
        }
    }

    private fun onTradePointsLoadingSuccess(result: PartnerMapCluster) {
        // The list is filled in place, and null elements become an empty list.
        tradePoints.replaceWith(result.elements ?: emptyList())
        viewState.showTradePoints(tradePoints)
    }

    private fun onTradePointsLoadingError(throwable: Throwable) {
        viewState.showError(if (throwable is ClientException) throwable.message else null)
    }

    private fun onUpdateResult(result: Pair<MapUpdateRequest, Response<MapData>>) {
        // The request half of the pair is ignored here.
        val (_, response) = result
        when (response) {
            is Response.Success -> {
                onUpdateSuccess(response.body)
            }

            is Response.Error -> {
                onUpdateError(response.throwable)
            }
        }
    }

    private fun onUpdateSuccess(result: MapData) {
        // Null clusters or points are shown as empty lists.
        viewState.showClustersAndPoints(result.clusters ?: emptyList(), result.points ?: emptyList())
    }

    private fun onUpdateError(throwable: Throwable) {
        viewState.showError(if (throwable is ClientException) throwable.message else null)
        // On failure the map markers are cleared instead of left stale.
        viewState.showClustersAndPoints(emptyList(), emptyList())
    }

    private fun onSearchResult(result: Pair<String, Response<MapSearchData?>>) {
        val (query, response) = result
        when (response) {
            is Response.Success -> {
                onSearchSuccess(query, response.body)
            }

            is Response.Error -> {
                onSearchError(query, response.throwable)
            }
        }
    }

    private fun onSearchSuccess(query: String, result: MapSearchData?) {
        search = result
        // The results are marked visible only for a non-blank query, and a null result shows an
        // empty list.
        viewState.showSearchResult(result?.elements ?: emptyList(), !query.isBlank())
    }

    private fun onSearchError(query: String, throwable: Throwable) {
        viewState.showError(if (throwable is ClientException) throwable.message else null)
        // A failed search hides the result list after reporting the error.
        viewState.showSearchResult(emptyList(), false)
    }
}
