/*
 * Runs a map screen that shows restaurants as clusters and points for the visible region, and
 * opens restaurant details or a cluster's restaurant list on click. At first attach it starts
 * listening for region updates and asks for location permission. The initial permission result
 * loads a bounding box around the user's location, and the view is then focused on that box. Each
 * finished camera move pushes a request into a subject. The subject debounces these requests,
 * fetches map data and renders it. The user location stored by the bounding-box load is reused by
 * every later map-data request, and cluster clicks fill a list that list-item clicks index into.
 */
package ru.drarerex.le_click.ui.map

import android.location.Location
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.VisibleRegion
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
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
import ru.drarerex.core.model.network.LeClickCluster
import ru.drarerex.core.model.network.LeClickClusterElement
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.le_click.model.MapUpdateRequest
import ru.drarerex.le_click.ui.restaurant_info.RestaurantInfoFragment

/**
 * Rx streams go into the base presenter's disposables, while the bounding-box load runs in this
 * presenter's own coroutine scope.
 */
class MapPresenter(
    private val leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager,
    private val locationManager: ILocationManager
) : BaseMvpPresenter<IMapFragment>() {

    /**
     * Read when each request is built, so a change affects only requests made afterwards, not ones
     * already in flight.
     */
    var categoryId: Long? = null

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so a retry can launch again;
     * Main.immediate lets view calls run without redispatch when already on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Fed by finished camera moves and consumed only after listenUpdateRequests subscribes;
     * requests emitted before that are dropped.
     */
    private val updateRequestsSubject = PublishSubject.create<MapUpdateRequest>()

    private var bottomLeftPoint: Point? = null
    private var topRightPoint: Point? = null

    private var userLocation: Location? = null

    /**
     * Backs the list shown for a cluster; click positions from the view index into this list, so
     * it must match what was shown.
     */
    private val clusterRestaurants = mutableListOf<LeClickClusterElement>()

    private fun listenUpdateRequests() {
        // Debounced visible-region changes, each resolved to its map data or the loading error
        val updates = updateRequestsSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { updateRequest ->
                leClickRepository.getMapData(
                    categoryId,
                    updateRequest.bottomLeftPoint.latitude,
                    updateRequest.bottomLeftPoint.longitude,
                    updateRequest.topRightPoint.latitude,
                    updateRequest.topRightPoint.longitude,
                    userLocation?.latitude,
                    userLocation?.longitude
                )
                    .map<Pair<MapUpdateRequest, Response<MapData>>> { mapData ->
                        updateRequest to Response.Success(mapData)
                    }
                    .onErrorReturn { throwable ->
                        updateRequest to Response.Error(throwable)
                    }
            }
            .observeOnMainThread()
        updates.subscribe(::onUpdateResult).putIn(disposables)
    }

    private fun loadBoundingBox() {
        // The view gets a loading state before the location lookup, so the user sees progress
        // during both suspending calls.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        coroutineScope.launch {
            try {
                // This may be null; the bounding box is then requested without coordinates, and
                // later map-data requests also send null coordinates.
                val location = locationManager.currentLocation()
                userLocation = location
                val mapBoundingBox = leClickRepository.getRestaurantsMapBoundingBox(
                    latitude = location?.latitude,
                    longitude = location?.longitude
                ).await()

                viewState.focusOn(mapBoundingBox)
                viewState.showMetadataLoadingState(LoadingState.NONE, null)
            } catch (throwable: Throwable) {
                // Rethrowing lets cancellation in onDestroy end the coroutine instead of showing
                // an error state.
                if (throwable is CancellationException) throw throwable
                viewState.showMetadataLoadingState(
                    LoadingState.ERROR,
                    (throwable as? ClientException)?.message
                )
            }
        }
    }

    private fun loadClusterRestaurants(cluster: MapCluster) {
        // These loads are neither debounced nor switched, so rapid clicks can overlap, and the
        // last response to arrive fills the list.
        val responses = leClickRepository.getClusterData(
            categoryId,
            cluster.radius.orEmpty(),
            cluster.latitude,
            cluster.longitude,
            cluster.pointsCount
        )
        responses
            .observeOnMainThread()
            .subscribe(
                { clusterRestaurants ->
                    onClusterRestaurantsLoadingSuccess(clusterRestaurants)
                },
                { throwable ->
                    onClusterRestaurantsLoadingError(throwable)
                }
            )
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "le_click_map")
    }

    override fun onDestroy() {
        // The scope is cancelled before the base cleanup, so the suspended bounding-box load
        // cannot touch the view afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        listenUpdateRequests()
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        // Passing true marks the request as initial; its result reaches
        // processLocationPermissionResult, which loads the bounding box whether or not permission
        // was granted.
        viewState.requestLocationPermission(true)
    }

    fun processCameraPositionChange(
        region: VisibleRegion,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        isFinishedMove: Boolean
    ) {
        // Only a finished move triggers a fetch; intermediate frames just refresh the location
        // button.
        if (isFinishedMove) {
            bottomLeftPoint = region.bottomLeft
            topRightPoint = region.topRight
            updateRequestsSubject.onNext(
                MapUpdateRequest(bottomLeftPoint!!, topRightPoint!!)
            )
            viewState.showCameraPosition(cameraPosition)
        }
        viewState.showLocationAvailablity(true)
        // A user gesture clears the cluster list, since the list belonged to the cluster that was
        // tapped before the move.
        if (reason == CameraUpdateReason.GESTURES) {
            viewState.showClusterRestaurants(emptyList())
        }
    }

    fun processClusterClick(
        point: Point,
        cameraPosition: CameraPosition,
        maxZoom: Float,
        mapCluster: MapCluster
    ) {
        // The list opens at max zoom or for a non-separable cluster; otherwise the map zooms one
        // step, capped at maxZoom. For example, with maxZoom 17, zoom 15 goes to 16, 16.5 goes to
        // 17, and a click at 17 loads the list.
        if (cameraPosition.zoom >= maxZoom || mapCluster.nonSeparable == true) {
            loadClusterRestaurants(mapCluster)
            viewState.zoomOn(point, maxZoom)
        } else {
            val zoom = (cameraPosition.zoom + 1).coerceAtMost(maxZoom)
            viewState.zoomOn(point, zoom)
        }
    }

    fun processClusterRestaurantClick(position: Int) {
        // Out-of-range positions and entries without an id are ignored.
        clusterRestaurants.getOrNull(position)?.id?.let { restaurantId ->
            analyticsManager.logEvent("click", "rest", "map", screen = "le_click_map")
            viewState.showDialog(RestaurantInfoFragment.newInstance(restaurantId))
        }
    }

    fun processFocusOnMyLocationResult(isCompleted: Boolean) {
        // A completed focus hides the location button until the next camera move shows it again.
        viewState.showLocationAvailablity(!isCompleted)
    }

    fun processLocationClick() {
        viewState.requestLocationPermission(false)
    }

    fun processLocationPermissionResult(isGranted: Boolean, isInitial: Boolean) {
        analyticsManager.logLocationStateEvent()
        // The initial result loads the bounding box regardless of the grant; later results act
        // only when permission was granted.
        if (isInitial) {
            loadBoundingBox()
        } else if (isGranted) {
            if (locationManager.isLocationEnabled()) {
                viewState.focusOnMyLocation()
            } else {
                viewState.showLocationDisabled()
            }
        }
    }

    fun processLocationSettingsClick() {
        viewState.openLocationSettings()
    }

    fun processPointClick(point: Point, mapPoint: MapPoint) {
        analyticsManager.logEvent("click", "rest", "map", screen = "le_click_map")
        viewState.showDialog(RestaurantInfoFragment.newInstance(mapPoint.id))
    }

    fun processRetryClick() {
        loadBoundingBox()
    }

    private fun onClusterRestaurantsLoadingError(throwable: Throwable) {
        viewState.showError((throwable as? ClientException)?.message)
    }

    private fun onClusterRestaurantsLoadingSuccess(result: LeClickCluster) {
        clusterRestaurants.replaceWith(result.elements.orEmpty())
        viewState.showClusterRestaurants(clusterRestaurants)
    }

    private fun onUpdateError(throwable: Throwable) {
        viewState.showError((throwable as? ClientException)?.message)
        // Clearing the markers keeps results from an earlier region from staying on screen after a
        // failed load.
        viewState.showClustersAndPoints(
            clusters = emptyList(),
            points = emptyList()
        )
    }

    private fun onUpdateResult(result: Pair<MapUpdateRequest, Response<MapData>>) {
        // Only the response half of the pair is used here; the request is carried along with it
        // through the stream.
        when (val response = result.second) {
            is Response.Success -> {
                onUpdateSuccess(response.body)
            }

            is Response.Error -> {
                onUpdateError(response.throwable)
            }
        }
    }

    private fun onUpdateSuccess(result: MapData) {
        viewState.showClustersAndPoints(
            clusters = result.clusters.orEmpty(),
            points = result.points.orEmpty()
        )
    }

}
