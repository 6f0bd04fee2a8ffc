/*
 * Declares the commands a map presenter can send to its view: loading state, camera, clusters and
 * trade points, location permission and settings, and search. Methods marked OneExecution are
 * one-shot events. The matching ViewState class backs the unmarked ones with
 * AddToEndSingleStrategy, so only the latest call of each is replayed to a newly attached view.
 */
package ru.drarerex.offers.ui.map

import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.PartnerMapClusterElement

interface IMapFragment : MvpView {

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)
    fun showCameraPosition(cameraPosition: CameraPosition)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun requestLocationPermission(isInitial: Boolean)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    /**
     * Clusters and points arrive together in one call, so a replay restores both lists as one
     * consistent pair.
     */
    fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>)
    fun showTradePoints(items: List<PartnerMapClusterElement>)

    @OneExecution
    fun focusOnMyLocation()

    @OneExecution
    fun focusOn(boundingBox: MapBoundingBox)

    @OneExecution
    fun zoomOn(point: Point, zoom: Float)

    fun showLocationAvailablity(isAvailable: Boolean)

    @OneExecution
    fun openLocationSettings()

    fun showSearchClearAvailability(isAvailable: Boolean)

    @OneExecution
    fun cancelSearch()

    fun showSearchResult(items: List<MapSearch>, showEmptyExpanation: Boolean)

    @OneExecution
    fun showSearchQuery(query: String?)

    @OneExecution
    fun showLocationDisabled()
}
