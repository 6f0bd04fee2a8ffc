// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (the MapKit SDK is not served
// here). Only the members the code calls; no map is rendered, so the key is not used. The context
// given to initialize is the one the user-location layers read the device's location through.
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.mapview.MapWindow
import com.yandex.mapkit.user_location.UserLocationLayer

class MapKitFactory private constructor() {
    fun onStart() {}
    fun onStop() {}
    fun createUserLocationLayer(mapWindow: MapWindow): UserLocationLayer = UserLocationLayer(mapWindow, context)

    companion object {
        private val instance = MapKitFactory()
        private var context: Context? = null

        @JvmStatic
        fun setApiKey(apiKey: String) {}

        @JvmStatic
        fun initialize(context: Context) { this.context = context.applicationContext }

        @JvmStatic
        fun getInstance(): MapKitFactory = instance
    }
}
