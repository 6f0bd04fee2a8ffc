/*
 * Lists what the presenter can tell the map screen to do. Methods without an annotation are
 * treated as AddToEndSingle state by the state class in this package, which keeps each one's
 * latest call for replay. Methods marked @OneExecution are one-off actions, delivered once.
 */
package ru.drarerex.market.ui.map

import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.PartnerMapClusterElement

interface IMapFragment : MvpView {

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)
    fun showLocationAvailablity(isAvailable: Boolean)
    fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>)
    fun showTradePoints(items: List<PartnerMapClusterElement>)
    fun showCameraPosition(cameraPosition: CameraPosition?)

    @OneExecution
    fun showLocationDisabled()

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun requestLocationPermission(isInitial: Boolean)

    @OneExecution
    fun focusOnMyLocation()

    @OneExecution
    fun focusOn(boundingBox: MapBoundingBox)

    @OneExecution
    fun zoomOn(point: Point, zoom: Float)

    @OneExecution
    fun openLocationSettings()

}
