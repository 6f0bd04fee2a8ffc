// Stand-in for Huawei HMS Location (com.huawei.hms:location, not served here): the members the
// tree calls. There are no Huawei Mobile Services behind it: no last location, no updates.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Imitates HMS location types without the service: unlike HMS, the interval, expiration and
 * displacement setters ignore their values, and requested updates succeed but never reach the
 * callback.
 */
class LocationRequest private constructor() {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
        private set
    var numUpdates: Int = Int.MAX_VALUE

    fun setPriority(priority: Int) = apply { this.priority = priority }
    fun setInterval(millis: Long) = this
    fun setFastestInterval(millis: Long) = this
    fun setExpirationDuration(millis: Long) = this
    fun setSmallestDisplacement(meters: Float) = this

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult(val lastLocation: Location)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location>
        get() = Tasks.forException(IllegalStateException("HMS location is not available"))

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> =
        Tasks.forResult(null)

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient()
}
