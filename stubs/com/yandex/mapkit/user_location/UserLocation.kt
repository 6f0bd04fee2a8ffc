// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.user_location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapWindow

/**
 * The device's location as Android's LocationManager gives it: the newest last known location of its
 * enabled providers, while the layer is visible and the app holds a location permission. The layer
 * draws nothing and never adds its object.
 */
class UserLocationLayer(val mapWindow: MapWindow, private val context: Context?) {
    var isVisible = false
    private var listener: UserLocationObjectListener? = null
    fun setObjectListener(listener: UserLocationObjectListener?) { this.listener = listener }

    /** The map's camera position moved onto the device's location; null while there is none. */
    fun cameraPosition(): CameraPosition? {
        val context = context?.takeIf { isVisible } ?: return null
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.none { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) return null
        val locationManager = context.getSystemService(LocationManager::class.java)
        val location = locationManager.getProviders(true).mapNotNull(locationManager::getLastKnownLocation).maxByOrNull { it.time }
            ?: return null
        return mapWindow.map.cameraPosition.copy(target = Point(location.latitude, location.longitude))
    }
}

interface UserLocationObjectListener {
    fun onObjectAdded(view: UserLocationView)
    fun onObjectRemoved(view: UserLocationView)
    fun onObjectUpdated(view: UserLocationView, event: ObjectEvent)
}

class UserLocationView {
    val arrow = PlacemarkMapObject()
    val pin = PlacemarkMapObject()
    val accuracyCircle = CircleMapObject()
}
