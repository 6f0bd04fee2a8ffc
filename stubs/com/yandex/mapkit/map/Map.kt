// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.map

import android.graphics.PointF
import android.view.View
import androidx.core.view.doOnLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

data class CameraPosition(val target: Point = Point(), val zoom: Float = 10f, val azimuth: Float = 0f, val tilt: Float = 0f)

enum class CameraUpdateReason { GESTURES, APPLICATION }

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)

class CameraBounds { val maxZoom: Float = 21f }

enum class RotationType { NO_ROTATION, ROTATE }

class IconStyle {
    fun setAnchor(anchor: PointF) = this
    fun setRotationType(rotationType: RotationType) = this
    fun setZIndex(zIndex: Float) = this
    fun setScale(scale: Float) = this
}

open class MapObject { var userData: Any? = null }

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

class PlacemarkMapObject : MapObject() {
    var geometry: Point = Point()
    var view: View? = null
        private set
    val tapListeners = mutableListOf<MapObjectTapListener>()
    fun setView(view: ViewProvider) { this.view = view.view }
    fun setIcon(image: ImageProvider, style: IconStyle) {}
    fun addTapListener(listener: MapObjectTapListener) { tapListeners += listener }
    fun useCompositeIcon() = CompositeIcon()
}

class CompositeIcon {
    fun setIcon(name: String, image: ImageProvider, style: IconStyle) {}
}

class CircleMapObject : MapObject() {
    var fillColor = 0
    var strokeColor = 0
    var strokeWidth = 0f
}

class MapObjectCollection : MapObject() {
    val placemarks = mutableListOf<PlacemarkMapObject>()
    fun addPlacemark() = PlacemarkMapObject().also { placemarks += it }
    fun addCollection() = MapObjectCollection()
    fun clear() = placemarks.clear()
}

/**
 * Keeps the camera position; a move takes effect at once and, when it changes the position, is reported as finished
 * (once [view] is laid out).
 * The visible region is [view]'s size around the camera's target in a Web Mercator world 256·2^zoom px wide.
 */
class Map(private val view: View) {
    var cameraPosition = CameraPosition()
        private set
    val cameraBounds = CameraBounds()
    var isRotateGesturesEnabled = true
    val mapObjects = MapObjectCollection()
    private val listeners = mutableListOf<CameraListener>()

    val visibleRegion: VisibleRegion
        get() {
            val world = 256.0 * 2.0.pow(cameraPosition.zoom.toDouble())
            val target = cameraPosition.target
            val x = (target.longitude + 180) / 360 * world
            val y = (1 - ln(tan(Math.toRadians(target.latitude)) + 1 / cos(Math.toRadians(target.latitude))) / PI) / 2 * world
            val halfWidth = view.width / 2.0
            val halfHeight = view.height / 2.0
            fun point(px: Double, py: Double) = Point(Math.toDegrees(atan(sinh(PI * (1 - 2 * py / world)))), px / world * 360 - 180)
            return VisibleRegion(point(x - halfWidth, y - halfHeight), point(x + halfWidth, y - halfHeight),
                point(x - halfWidth, y + halfHeight), point(x + halfWidth, y + halfHeight))
        }

    fun addCameraListener(listener: CameraListener) { listeners += listener }
    fun removeCameraListener(listener: CameraListener) { listeners -= listener }

    fun cameraPosition(geometry: Geometry): CameraPosition = geometry.boundingBox?.let {
        CameraPosition(Point((it.southWest.latitude + it.northEast.latitude) / 2, (it.southWest.longitude + it.northEast.longitude) / 2))
    } ?: cameraPosition

    fun move(position: CameraPosition) = move(position, null, null)

    fun move(position: CameraPosition, animation: Animation?, callback: CameraCallback?) {
        // Only a move that changes the position is reported: one to where the camera stands changes nothing.
        if (position != cameraPosition) {
            cameraPosition = position
            // a view not laid out yet (a map coming back from the back stack) tells of it once it has its size, as MapKit renders it
            view.doOnLayout { listeners.toList().forEach { it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true) } }
        }
        callback?.onMoveFinished(true)
    }
}

fun interface CameraCallback { fun onMoveFinished(completed: Boolean) }
