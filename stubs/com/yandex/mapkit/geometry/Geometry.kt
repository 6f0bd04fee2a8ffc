// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double = 0.0, val longitude: Double = 0.0)

class BoundingBox(val southWest: Point, val northEast: Point)

class Geometry private constructor(val boundingBox: BoundingBox?) {
    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox) = Geometry(boundingBox)
    }
}
