package ru.drarerex.core.managers

import android.location.Location
import reactive.RxObservable
import reactive.RxSingle

interface IGeoLocationManager {

    fun getLocationUpdates(): RxObservable<Location>

    /**
     * Both parameters have defaults, so getLocation() alone uses a 2500 ms timeout.
     */
    fun getLocation(fresh: Boolean = false, timeoutMillis: Long = 2500): RxSingle<Location>

    fun isLocationEnabled(): Boolean
}
