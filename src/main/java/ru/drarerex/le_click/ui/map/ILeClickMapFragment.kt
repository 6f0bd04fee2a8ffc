/*
 * Declares what the map presenter can ask its view to do: draw clusters and points, move or zoom
 * the camera, handle location permission and settings, show errors, and open a restaurant dialog.
 * Every method except showClustersAndPoints is marked @OneExecution, so those commands are
 * delivered once rather than replayed.
 */
package ru.drarerex.le_click.ui.map

import com.yandex.mapkit.geometry.Point
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.LeClickMapData
import ru.drarerex.core.model.network.LeClickPoint

interface ILeClickMapFragment : MvpView {

    /**
     * Without an annotation here, the state class queues this command with AddToEndSingleStrategy,
     * so the latest clusters survive view re-creation.
     */
    fun showClustersAndPoints(data: LeClickMapData, pair: Pair<Point, Point>)

    @OneExecution
    fun checkLocationPermission(byUser: Boolean)

    @OneExecution
    fun showLocationStateDialog()

    @OneExecution
    fun focusOnMyLocation()

    @OneExecution
    fun openLocationSettings()

    @OneExecution
    fun focusOnMoscow()

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun focusOnPoint(latitude: Double, longitude: Double)

    @OneExecution
    fun zoomOn(point: Point, zoom: Float)

    @OneExecution
    fun showMapPoints(data: List<LeClickPoint>, point: Point)

    @OneExecution
    fun openRestaurantInfoDialog(mapPoint: LeClickPoint)
}
