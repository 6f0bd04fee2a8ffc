// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served here): only the members the
// code calls. No map is rendered; camera moves are kept as state and reported to camera listeners.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map

/** A plain view: draws no map; holds the Map whose camera state the code reads and moves. */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapWindow = MapWindow(this)
    fun onStart() {}
    fun onStop() {}
}

class MapWindow(view: View) { val map = Map(view) }
