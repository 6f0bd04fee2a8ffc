// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (the MapKit SDK is not served
// here). Only the members the code calls; no map is rendered, so the key is not used.
package com.yandex.mapkit

object MapKitFactory {
    @JvmStatic
    fun setApiKey(apiKey: String) {}
}
