/*
 * Runs a map screen that turns camera moves into map data loads and shows the result as clusters
 * and points. A finished camera move pushes the visible region into a subject, which is debounced
 * and switch-mapped into repository calls. Each result, success or error, reaches the view on the
 * main thread. The first view attach asks for location permission, and that initial result loads a
 * bounding box through a coroutine so the map can focus on it. Cluster clicks either zoom in or
 * load the cluster's trade points into a list that later trade-point clicks index into.
 */
package ru.drarerex.market.ui.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.VisibleRegion
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.min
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
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.PartnerMapCluster
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.model.MapUpdateRequest

class MapPresenter(
    private val couponsRepository: ICouponsRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
    private val locationManager: ILocationManager
) : BaseMvpPresenter<IMapFragment>() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Main.immediate runs
     * view calls on the main thread. The scope is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A PublishSubject drops items sent before anyone subscribes, so requests only count after
     * listenUpdateRequests has run in onFirstViewAttach.
     */
    private val updateRequestsSubject = PublishSubject.create<MapUpdateRequest>()

    /**
     * These are assigned only when a camera move finishes.
     */
    private lateinit var bottomLeftPoint: Point
    private lateinit var topRightPoint: Point

    /**
     * Every repository call sends this value, so it must be set before the first attach; the
     * default -1 is otherwise sent as is.
     */
    var objectId: Long = -1L
    /**
     * Holds the last loaded cluster's elements so that processTradePointClick can map a list
     * position back to an element id.
     */
    private val tradePoints = mutableListOf<PartnerMapClusterElement>()

    private fun createUpdateRequest(request: MapUpdateRequest): Single<MapData> {
        return couponsRepository.getMapData(
            objectId,
            request.bottomLeftPoint.latitude,
            request.bottomLeftPoint.longitude,
            request.topRightPoint.latitude,
            request.topRightPoint.longitude
        )
    }

    /**
     * debounce sends a region only after 500 ms with no newer one. switchMapSingle drops a request
     * still in flight when a newer region arrives, so older results never reach onUpdateResult.
     * onErrorReturn turns failures into results, because an error would end the stream and stop
     * all later updates.
     */
    private fun listenUpdateRequests() {
        // Only the latest visible region is requested; errors are passed on as results
        updateRequestsSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { request ->
                createUpdateRequest(request)
                    .map<Pair<MapUpdateRequest, Response<MapData>>> { mapData ->
                        Pair(request, Response.Success(mapData))
                    }
                    .onErrorReturn { throwable ->
                        Pair(request, Response.Error<MapData>(throwable))
                    }
            }
            .observeOnMainThread()
            .subscribe { result -> onUpdateResult(result) }
            .putIn(disposables)
    }

    private fun loadBoundingBox() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        coroutineScope.launch {
            try {
                // The location may be null, and the bounding box is then requested with null
                // coordinates.
                val location = locationManager.currentLocation()

                val boundingBoxData = couponsRepository.getMapBoundingBox(
                    objectId,
                    location?.latitude,
                    location?.longitude
                ).await()

                viewState.focusOn(boundingBoxData)
                viewState.showMetadataLoadingState(LoadingState.NONE, null)
            } catch (throwable: Throwable) {
                // Only ClientException messages are shown; any other failure reports a null
                // message.
                val errorMessage = if (throwable is ClientException) {
                    throwable.message
                } else {
                    null
                }

                viewState.showMetadataLoadingState(LoadingState.ERROR, errorMessage)
            }
        }
    }

    private fun loadTradePoints(mapCluster: MapCluster) {
        // If the cluster has no radius, the elvis return leaves without a request, and the view
        // gets no trade points or error.
        couponsRepository.getMapClusterData(
            objectId,
            mapCluster.latitude,
            mapCluster.longitude,
            mapCluster.radius ?: return,
            mapCluster.pointsCount
        )
            .observeOnMainThread()
            .subscribe(
                { onTradePointsLoadingSuccess(it) },
                { onTradePointsLoadingError(it) }
            )
            .putIn(disposables)
    }

    private fun onTradePointsLoadingError(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        viewState.showError(message)
    }

    private fun onTradePointsLoadingSuccess(mapCluster: PartnerMapCluster) {
        // A null element list becomes empty, so the previous cluster's points are always replaced.
        tradePoints.replaceWith(mapCluster.elements.orEmpty())
        viewState.showTradePoints(tradePoints)
    }

    private fun onUpdateError(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        viewState.showError(message)
        // Clears the map after a failed load so stale clusters don't stay on screen.
        viewState.showClustersAndPoints(emptyList(), emptyList())
    }

    private fun onUpdateResult(result: Pair<MapUpdateRequest, Response<MapData>>) {
        when (val response = result.second) {
            is Response.Success -> onUpdateSuccess(response.body)
            is Response.Error -> onUpdateError(response.throwable)
        }
    }

    private fun onUpdateSuccess(mapData: MapData) {
        viewState.showClustersAndPoints(mapData.clusters.orEmpty(), mapData.points.orEmpty())
    }

    override fun onDestroy() {
        // Cancels pending bounding-box loads so they don't touch the view after destroy.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * The stream is subscribed first so that later camera moves are caught. Passing true marks the
     * permission request as initial, and its result triggers loadBoundingBox.
     */
    override fun onFirstViewAttach() {
        listenUpdateRequests()
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        viewState.requestLocationPermission(true)
    }

    fun processCameraPositionChange(
        region: VisibleRegion,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        isFinishedMove: Boolean
    ) {
        // Moves still in progress don't change the region or send a request; they only update
        // location availability and may clear trade points.
        if (isFinishedMove) {
            bottomLeftPoint = region.bottomLeft
            topRightPoint = region.topRight

            updateRequestsSubject.onNext(
                MapUpdateRequest(
                    bottomLeftPoint = bottomLeftPoint,
                    topRightPoint = topRightPoint
                )
            )

            viewState.showCameraPosition(cameraPosition)
        }

        viewState.showLocationAvailablity(true)

        // A move made by the user's gestures hides the trade-point list.
        if (reason == CameraUpdateReason.GESTURES) {
            viewState.showTradePoints(emptyList())
        }
    }

    fun processClusterClick(
        point: Point,
        cameraPosition: CameraPosition,
        maxZoom: Float,
        mapCluster: MapCluster
    ) {
        // Zoom in step by step until the cluster can't be split any further, then show its trade points
        if (cameraPosition.zoom < maxZoom && mapCluster.nonSeparable != true) {
            // One zoom step, capped at maxZoom: zoom 15.4 with max 17 gives 16.4, while 16.5 gives
            // min(17, 17.5) = 17.
            val zoom = min(maxZoom, cameraPosition.zoom + 1)
            viewState.zoomOn(point, zoom)
        } else {
            // This branch is reached at maxZoom or for a cluster marked nonSeparable, and it jumps
            // straight to maxZoom.
            loadTradePoints(mapCluster)
            viewState.zoomOn(point, maxZoom)
        }
    }

    fun processFocusOnMyLocationResult(isCompleted: Boolean) {
        // A completed focus on the user's location reports location as unavailable, and a failed
        // one reports it as available.
        viewState.showLocationAvailablity(!isCompleted)
    }

    fun processLocationClick() {
        viewState.requestLocationPermission(false)
    }

    fun processLocationPermissionResult(isGranted: Boolean, isInitial: Boolean) {
        // Logged for every permission result, granted or not.
        analyticsManager.logLocationStateEvent()

        if (isInitial) {
            // The initial result loads the bounding box whether or not permission was granted.
            loadBoundingBox()
        } else {
            // Later results, from the location button, focus on the user only if permission was
            // granted and location is turned on.
            if (isGranted) {
                if (locationManager.isLocationEnabled()) {
                    viewState.focusOnMyLocation()
                } else {
                    viewState.showLocationDisabled()
                }
            }
        }
    }

    fun processLocationSettingsClick() {
        viewState.openLocationSettings()
    }

    fun processPointClick(point: Point, mapPoint: MapPoint) {
        viewState.showDialog(offersRouter.getPartnerInfoDialogFragment(mapPoint.id))
    }

    fun processRetryClick() {
        loadBoundingBox()
    }

    fun processTradePointClick(position: Int) {
        // getOrNull ignores positions outside the current list, for example after a reload with
        // fewer elements.
        tradePoints.getOrNull(position)?.let {
            viewState.showDialog(offersRouter.getPartnerInfoDialogFragment(it.id))
        }
    }
}
