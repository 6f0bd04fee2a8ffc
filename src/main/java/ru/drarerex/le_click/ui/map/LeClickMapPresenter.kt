/*
 * Drives the map screen: it asks the view to check location permission and focus on Moscow, then
 * turns visible-region changes into map data requests. Bounds from updateMapBounds go through a
 * subject that is debounced and switched to repository calls, and the resulting clusters and
 * points go to the view on the main thread. The user's coordinates and categoryId are read at
 * request time, so once a location arrives the last bounds are sent again to reload with it.
 * Cluster clicks either zoom one step closer or, at the limit, load that cluster's points.
 */
package ru.drarerex.le_click.ui.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.min
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.network.LeClickCluster
import ru.drarerex.core.model.network.LeClickMapData
import ru.drarerex.core.model.network.LeClickPoint
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LeClickMapPresenter(
    private val leClickRepository: ILeClickRepository,
    private val geoLocationManager: IGeoLocationManager,
) : BaseMvpPresenter<ILeClickMapFragment>() {
    /**
     * Remembers the latest bounds even before any request runs, so a late location fix can repeat
     * the request for the same region.
     */
    private var lastMapBounds: Pair<Point, Point>? = null

    /**
     * A PublishSubject drops values sent before listenMapBounds subscribes, which happens only in
     * onFirstViewAttach.
     */
    private val mapBoundsSubject = PublishSubject.create<Pair<Point, Point>>()

    /**
     * User coordinates; they stay null until a location lookup succeeds and are passed as null to
     * the repository until then.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var categoryId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // False marks this check as not started by the user; processLocationClick passes true for
        // the button case.
        viewState.checkLocationPermission(false)
        viewState.focusOnMoscow()
        listenMapBounds()
    }

    private fun listenMapBounds() {
        // Debounce waits for 500 ms of quiet: bounds sent at 0, 200 and 400 ms produce one
        // request, with the 400 ms bounds, at about 900 ms. switchMapSingle then drops the result
        // of a request still running when newer bounds arrive.
        mapBoundsSubject.debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { boundsPoints ->
                leClickRepository.getMapData(
                    boundsPoints.first.longitude,
                    boundsPoints.first.latitude,
                    boundsPoints.second.longitude,
                    boundsPoints.second.latitude,
                    latitude,
                    longitude,
                    categoryId = categoryId
                )
                    .map { it to boundsPoints }
                    .onErrorReturn {
                        // A failed request yields empty lists instead of an error, so the stream
                        // stays subscribed and later bounds still load.
                        LeClickMapData(emptyList(), emptyList()) to boundsPoints
                    }
            }
            .observeOnMainThread()
            .subscribe({ result ->
                viewState?.showClustersAndPoints(result.first, result.second)
            }) {
                // Reached only for errors outside the mapped request, since request failures were
                // already turned into empty data.
                handleError(it)
            }
            .putIn(disposables)
    }

    fun updateMapBounds(bottomLeft: Point?, topRight: Point?) {
        // Both corners are needed; a partial region is ignored and lastMapBounds keeps its
        // previous value.
        if (bottomLeft == null || topRight == null) return

        val boundsPoints = bottomLeft to topRight
        lastMapBounds = boundsPoints
        mapBoundsSubject.onNext(boundsPoints)
    }

    fun processLocationClick() {
        viewState.checkLocationPermission(true)
    }

    /**
     * Location services off shows a dialog; a user request focuses on the user; otherwise the
     * location is fetched once if not yet known.
     */
    fun processLocationPermissionSuccess(byUser: Boolean) {
        if (!geoLocationManager.isLocationEnabled()) {
            viewState.showLocationStateDialog()
        } else {
            if (byUser) {
                viewState.focusOnMyLocation()
            } else {
                if (latitude == null || longitude == null) {
                    geoLocationManager.getLocation()
                        .observeOnMainThread()
                        .subscribe({
                            latitude = it.latitude
                            longitude = it.longitude
                            // Re-sending the last bounds makes the next request include the new
                            // coordinates; a failed lookup leaves them null.
                            lastMapBounds?.let {
                                mapBoundsSubject.onNext(it)
                            }
                        }) {}
                        .putIn(disposables)
                }
            }
        }
    }

    fun openLocationSettings() {
        viewState.openLocationSettings()
    }

    fun processClusterClick(
        point: Point,
        cameraPosition: CameraPosition,
        maxZoom: Float,
        cluster: LeClickCluster
    ) {
        // At maximum zoom, or when the cluster cannot be split, its points are loaded instead of
        // zooming further; a null nonSeparable counts as false.
        if (cameraPosition.zoom >= maxZoom || cluster.nonSeparable == true) {
            getClusterData(cluster)
            viewState?.zoomOn(point, maxZoom)
        } else {
            // Zoom grows by one level but never past the limit: at zoom 15 with maxZoom 17 the
            // result is 16, at 16.5 it is min(17, 17.5) = 17.
            val newZoom = min(maxZoom, (cameraPosition.zoom + 1))
            viewState?.zoomOn(point, newZoom)
        }
    }

    private fun getClusterData(leClickCluster: LeClickCluster) {
        leClickRepository.getClusterData(
            leClickCluster.radius,
            leClickCluster.latitude,
            leClickCluster.longitude,
            leClickCluster.pointsCount
        )
            .observeOnMainThread()
            .subscribe({
                // A null element list becomes empty, and missing cluster coordinates fall back to
                // 0.0 for the point handed to the view.
                viewState.showMapPoints(
                    it.elements.orEmpty(),
                    Point(
                        leClickCluster.latitude ?: 0.0,
                        leClickCluster.longitude ?: 0.0
                    )
                )
            }) {
                handleError(it)
            }
            .putIn(disposables)
    }

    fun processPointClick(mapPoint: LeClickPoint, point: Point) {
        viewState.openRestaurantInfoDialog(mapPoint)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other throwable is shown with a null
        // message.
        viewState?.showError((throwable as? ClientException)?.message)
    }
}
