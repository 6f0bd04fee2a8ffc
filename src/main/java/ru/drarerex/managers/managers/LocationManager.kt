/*
 * Exposes device location to the app by delegating fixes and the location stream to
 * LocationProvider, service availability to PlatformChecker, and the on or off state of location
 * to the system location service.
 */
package ru.drarerex.managers.managers

import android.content.Context
import android.location.Location
import kotlinx.coroutines.flow.Flow
import androidx.core.location.LocationManagerCompat
import ru.drarerex.core.location_new.LocationProvider
import ru.drarerex.core.location_new.PlatformChecker
import ru.drarerex.core.managers.ILocationManager

class LocationManager(
    private val context: Context,
    private val locationProvider: LocationProvider,
    private val platformChecker: PlatformChecker
) : ILocationManager {

    /**
     * Both fixes are nullable, so callers must handle a missing location.
     */
    override suspend fun lastLocation(): Location? {
        return locationProvider.lastLocation()
    }

    override suspend fun currentLocation(): Location? {
        return locationProvider.currentLocation()
    }

    override fun isGmsAvailable(): Boolean {
        return platformChecker.isGoogleAvailable()
    }

    override fun isHmsAvailable(): Boolean {
        return platformChecker.isHuaweiAvailable()
    }

    override fun isLocationEnabled(): Boolean {
        // The system type is written fully qualified because this class has the same simple name,
        // LocationManager.
        return LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
    }

    override fun locationFlow(): Flow<Location?> {
        return locationProvider.locationFlow()
    }

}
