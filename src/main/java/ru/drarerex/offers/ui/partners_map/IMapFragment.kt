/*
 * The screen contract the map presenter drives. It covers moving the camera, drawing clusters and
 * points, listing a cluster's partners and updating the search text and preview. It also covers
 * showing dialogs, fragments and errors, and handling location permission and settings.
 */
package ru.drarerex.offers.ui.partners_map

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Point
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core_ui.ui.base.BaseView

/**
 * In MapPresenter, byUser is false for the check made at creation and true after the location
 * button, so only a tap moves the camera to the user.
 */
interface IMapFragment : BaseView {
    fun focusOnMoscow()
    fun showClustersAndPoints(data: MapData)
    fun focusOnMyLocation(byUser: Boolean)
    fun showLocationStateDialog()
    fun checkLocationPermission(byUser: Boolean)
    fun showClusterPartners(data: List<MapPoint>, point: Point)
    fun zoomOn(point: Point, zoom: Float)
    fun focusOn(mapBoundingBox: MapBoundingBox)
    fun showDialogFragment(dialogFragment: DialogFragment)
    fun showError(message: String?)
    fun openLocationSettings()
    fun showFragment(fragment: Fragment)
    fun setSearchText(name: String?)
    fun updateSearchPreviewResult(data: List<MapSearch>)
}
