/*
 * Declares the device location contract: a stream of location updates, one location with freshness
 * flag and timeout, and an enabled check.
 */
package ru.drarerex.core.managers

import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single

interface IGeoLocationManager {

    fun getLocationUpdates(): Observable<Location>

    fun getLocation(fresh: Boolean = false, timeoutMillis: Long = 2500): Single<Location>

    fun isLocationEnabled(): Boolean
}
