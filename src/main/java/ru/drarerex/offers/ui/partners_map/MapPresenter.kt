/*
 * Drives the partners map. The view reports camera bounds and search text into two subjects, which
 * are debounced, turned into repository requests and delivered to the view on the main thread.
 * selectedPartnerId is shared state: when set, bounds requests return only that partner's data;
 * search clicks and clearSearchResult set or reset it. onExtras must run before onCreate, which
 * reads the stored partner to choose the opening camera. Cluster taps zoom in step by step until
 * the cluster's partners are loaded, and point taps open a partner dialog.
 */
package ru.drarerex.offers.ui.partners_map

import android.os.Bundle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.min
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.MapSearchType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.offers.ui.partners_map.partner_info.PartnerInfoDialogFragment

class MapPresenter(
    private val partnersRepository: IPartnersRepository,
    private val geoLocationManager: IGeoLocationManager,
    private val analyticsManager: IAnalyticsManager,
    private val searchRepository: ISearchRepository,
) : BasePresenter<IMapFragment>() {

    /**
     * Partner passed through extras; when it has an id and a bounding box, onCreate opens the map
     * focused on it.
     */
    private var partnerResponse: PartnerResponse? = null
    /**
     * Null means bounds requests load every partner; a value limits them to that partner.
     */
    private var selectedPartnerId: Long? = null

    /**
     * Creation time, used so the map auto-focuses on the user's location only during the first
     * 3000 ms.
     */
    private val screenCreatedAt = System.currentTimeMillis()
    /**
     * Last reported bounds, kept so clearSearchResult can reload the same area without a new
     * camera move.
     */
    private var bottomLeftPoint: Point? = null
    private var topRightPoint: Point? = null

    /**
     * Emits each bottom-left/top-right pair from updateMapBounds.
     */
    private val mapBoundsSubject = PublishSubject.create<Pair<Point, Point>>()
    private val searchMapSubject = PublishSubject.create<String>()

    override fun onExtras(extras: Bundle) {
        // A missing key leaves this null, and onCreate then starts the map on Moscow.
        partnerResponse = extras.getParcelable("partner")
    }

    override fun onCreate(mView: IMapFragment?) {
        super.onCreate(mView)
        // Sets the filter before the first bounds arrive, so the first request already targets the
        // passed partner.
        selectedPartnerId = partnerResponse?.id

        // Subscribing before any focus call matters, because a PublishSubject drops values emitted
        // while it has no subscriber.
        listenMapBounds()
        listenSearchMap()

        val partner = partnerResponse
        val partnerId = partner?.id
        val boundingBox = partner?.mapBoundingBox
        // All three are needed to build a PARTNER search item; a partner without a bounding box
        // falls back to Moscow.
        if (partner != null && partnerId != null && boundingBox != null) {
            processClickSearchItem(
                MapSearch(
                    partnerId,
                    MapSearchType.PARTNER,
                    boundingBox,
                    partner.name,
                    null,
                    null
                )
            )
        } else {
            mView?.focusOnMoscow()
        }

        // false marks the check as automatic, so a granted permission does not move the camera
        // here.
        mView?.checkLocationPermission(false)
    }

    private fun listenMapBounds() {
        // The 500 ms debounce turns a pan into one request, and switchMapSingle discards the
        // result of an older request once newer bounds arrive.
        mapBoundsSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { bounds ->
                if (selectedPartnerId == null) {
                    partnersRepository.getMapData(
                        bounds.first.longitude,
                        bounds.first.latitude,
                        bounds.second.longitude,
                        bounds.second.latitude
                    )
                        .map { it.map }
                        .onErrorReturn {
                            // A failed request becomes empty data rather than an error, so the
                            // subscription stays alive and the view gets empty lists.
                            MapData(listOf(), listOf())
                        }
                } else {
                    partnersRepository.getPartnerMapData(
                        selectedPartnerId!!,
                        bounds.first.longitude,
                        bounds.first.latitude,
                        bounds.second.longitude,
                        bounds.second.latitude
                    )
                        .map { it.map }
                        .onErrorReturn {
                            MapData(listOf(), listOf())
                        }
                }
            }
            .observeOnMainThread()
            .subscribe(
                { mView?.showClustersAndPoints(it!!) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun listenSearchMap() {
        // Same pattern with a 1000 ms debounce; empty text is filtered out, so clearing the field
        // sends no request and no update.
        searchMapSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .filter {
                it.isNotEmpty()
            }
            .switchMapSingle {
                searchRepository.searchMapData(it).map { it.elements }
                    .onErrorReturn { listOf() }
            }
            .observeOnMainThread()
            .subscribe(
                { mView?.updateSearchPreviewResult(it!!) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun searchMapData(text: String) {
        searchMapSubject.onNext(text)
    }

    /**
     * maxZoom, default 13, is used only for address items; partner items are framed by their
     * bounding box.
     */
    fun processClickSearchItem(item: MapSearch, maxZoom: Float = 13f) {
        when (item.type) {
            MapSearchType.ADRESS -> {
                // An address result drops the partner filter, so later bounds load all partners
                // again.
                selectedPartnerId = null
                val latitude = item.latitude
                val longitude = item.longitude
                // Without both coordinates nothing moves and the search text is left as it was.
                if (latitude != null && longitude != null) {
                    mView?.zoomOn(Point(latitude, longitude), maxZoom)
                    mView?.setSearchText(item.name)
                }
            }
            MapSearchType.PARTNER -> {
                selectedPartnerId = item.id
                item.mapBoundingBox?.let {
                    mView?.focusOn(it)
                }
                // The text is set even when the partner has no bounding box.
                mView?.setSearchText(item.name)
            }
        }
    }

    fun clearSearchResult() {
        selectedPartnerId = null
        // Re-emits the stored bounds so the same area reloads without the filter; before any
        // bounds were reported, both are null and nothing is sent.
        updateMapBounds(bottomLeftPoint, topRightPoint)
    }

    fun updateMapBounds(bottomLeft: Point?, topRight: Point?) {
        // A call with a null corner is ignored and keeps the previous bounds.
        if (bottomLeft != null && topRight != null) {
            bottomLeftPoint = bottomLeft
            topRightPoint = topRight
            mapBoundsSubject.onNext(bottomLeft to topRight)
        }
    }

    fun processLocationClick() {
        mView?.checkLocationPermission(true)
    }

    fun processLocationPermissionSuccess(byUser: Boolean) {
        // With location off, the dialog is shown whether or not the user asked; otherwise the
        // camera moves only on a user request.
        if (!geoLocationManager.isLocationEnabled()) {
            mView?.showLocationStateDialog()
        } else {
            if (byUser) {
                mView?.focusOnMyLocation(byUser)
            }
        }
    }

    fun processUserLocationFound() {
        // A fix at 2500 ms after creation focuses the camera, while one at 3500 ms does nothing; a
        // passed partner with a box also blocks it.
        if (System.currentTimeMillis() - screenCreatedAt < 3000) {
            if (partnerResponse?.mapBoundingBox == null) {
                // Use byUser as false, because user didn't click button
                mView?.focusOnMyLocation(false)
            }
        }
    }

    fun processClusterClick(
        point: Point,
        cameraPosition: CameraPosition,
        maxZoom: Float,
        cluster: MapCluster
    ) {
        // nonSeparable == true treats null as false; in this branch the members are loaded and the
        // camera stays at maxZoom.
        if (cameraPosition.zoom >= maxZoom || cluster.nonSeparable == true) {
            getClusterData(cluster)
            mView?.zoomOn(point, maxZoom)
        } else {
            // Zooms in one level, capped at maxZoom: with maxZoom 13, zoom 12.4 gives 13 and zoom
            // 10 gives 11.
            val nextZoom = min(
                maxZoom,
                cameraPosition.zoom + 1
            )

            mView?.zoomOn(point, nextZoom)
        }
    }

    private fun getClusterData(cluster: MapCluster) {
        // Each tap starts its own request, and a later tap does not cancel an earlier one.
        partnersRepository
            .getMapClusterData(
                cluster.latitude,
                cluster.longitude,
                cluster.radius,
                cluster.pointsCount
            )
            .observeOnMainThread()
            .subscribe(
                { response ->
                    mView?.showClusterPartners(
                        response.elements.orEmpty(),
                        Point(
                            cluster.latitude ?: 0.0,
                            cluster.longitude ?: 0.0
                        )
                    )
                },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun processPointClick(mapPoint: MapPoint, point: Point) {
        // Each tap builds a new partner info dialog from the tapped map point.
        mView?.showDialogFragment(
            PartnerInfoDialogFragment.newInstance(mapPoint)
        )
    }

    fun openLocationSettings() {
        mView?.openLocationSettings()
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException passes its message to the view; any other error passes null.
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }

    fun processLocationStateChanged() {
        // Logs an analytics event only and leaves the map state unchanged.
        analyticsManager.logLocationStateEvent()
    }
}
