/*
 * Lists what the map presenter can ask its view to do. The methods without an annotation set
 * lasting state: loading state, location availability, camera, clusters and cluster restaurants.
 * IMapFragment$$State records these with AddToEndSingleStrategy so a reattached view gets them
 * back. Methods marked @OneExecution are one-off actions that run once and are not replayed.
 */
package ru.drarerex.le_click.ui.map

import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.LeClickClusterElement
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint

interface IMapFragment : MvpView {

    /**
     * errorMessage defaults to an empty string, not null, when the caller leaves it out.
     */
    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String? = "")

    fun showLocationAvailablity(isAvailable: Boolean)

    fun showCameraPosition(cameraPosition: CameraPosition)

    fun showClustersAndPoints(
        clusters: List<MapCluster>,
        points: List<MapPoint>
    )

    fun showClusterRestaurants(items: List<LeClickClusterElement>)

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

    /**
     * zoom is a plain Float with no range stated here, and any limits are left to the implementing
     * view.
     */
    @OneExecution
    fun zoomOn(point: Point, zoom: Float)

    @OneExecution
    fun openLocationSettings()
}
