// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.user_location

import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapWindow

/** No location source: the layer never adds its object and has no camera position. */
class UserLocationLayer(val mapWindow: MapWindow) {
    var isVisible = false
    private var listener: UserLocationObjectListener? = null
    fun setObjectListener(listener: UserLocationObjectListener?) { this.listener = listener }
    fun cameraPosition(): CameraPosition? = null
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
