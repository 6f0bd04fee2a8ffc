// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.layers

open class ObjectEvent
