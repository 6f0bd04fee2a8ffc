/*
 * Supplies device locations, choosing Huawei or Google location services once at construction and
 * passing every request to a LocationProvider. getLocation has two paths: it answers from the last
 * known location when a fresh fix was obtained recently, and otherwise it checks that GPS is on
 * and waits for one high-accuracy update, bounded by the timeout. getLocationUpdates streams
 * balanced-power updates from the same chosen service. The only mutable state is the time of the
 * last successful fresh fix, which getLocation both reads and writes.
 */
package ru.drarerex.managers.managers.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.location.LocationRequest
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.managers.managers.location.location_provider.LocationProvider

class GeoLocationManager(
    context: Context
) : IGeoLocationManager {

    private val locationProvider = LocationProvider(context)
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Huawei services are used when Google Play services are invalid or disabled
    private val isGoogleServiceUnavailable = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SERVICE_INVALID)
            || (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SERVICE_DISABLED);

    /**
     * Set only when getLocation gets a fresh fix and null until then, so the first call always
     * requests an update even when forceUpdate is false.
     */
    private var lastUpdateTime: Long? = null

    @SuppressLint("MissingPermission")
    override fun getLocation(forceUpdate: Boolean, timeout: Long): Single<Location> {
        return Single.create { emitter ->
            // A location updated within the last five minutes is served from the last known one
            if (!forceUpdate && lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime!! <= TimeUnit.MINUTES.toMillis(5)) {
                // This path leaves lastUpdateTime unchanged, so the five-minute window always
                // counts from the last fresh fix. A fix taken 240000 ms ago is within 300000 ms
                // and the last known location is reused, while one taken 360000 ms ago forces a
                // new request.
                locationProvider.getLastKnowLocation(isGoogleServiceUnavailable, emitter)
            } else {
                // A fresh request needs the GPS provider to be on; otherwise the Single fails
                // immediately without contacting any location service.
                if (!isLocationEnabled()) {
                    emitter.onError(IllegalStateException("GPS disabled"))

                    return@create
                }

                // The Rx timeout fails the chain if no location arrives in time. firstOrError
                // keeps the first fix and disposes the update stream, which removes its callback
                // from the location service.
                locationProvider
                    .run {
                        if (isGoogleServiceUnavailable)
                            // Interval zero asks for updates as soon as they are available, and
                            // the expiration ends the request on the service side after the same
                            // timeout applied to the stream.
                            getUpdatedLocation(
                                LocationRequest.create()
                                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                    .setInterval(0)
                                    .setExpirationDuration(timeout)
                            )
                        else
                            getUpdatedLocation(
                                com.google.android.gms.location.LocationRequest.create()
                                    .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
                                    .setInterval(0)
                                    .setExpirationDuration(timeout)
                            )
                    }
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .firstOrError()
                    .subscribe({
                        // Only a fresh fix restarts the five-minute window checked by the cache
                        // branch.
                        lastUpdateTime = System.currentTimeMillis()

                        emitter.onSuccess(it)
                    }) {
                        emitter.onError(it)
                    }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(): Observable<Location> {
        // Unlike getLocation, this path does not check that GPS is enabled and never updates
        // lastUpdateTime. Updates are requested every ten minutes, no faster than every five, and
        // only after the device moves 100 metres.
        return if (isGoogleServiceUnavailable)
            locationProvider
                .getUpdatedLocation(
                    com.huawei.hms.location.LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(TimeUnit.MINUTES.toMillis(10))
                        .setFastestInterval(TimeUnit.MINUTES.toMillis(5))
                        .setSmallestDisplacement(100f)
                )
        else
            locationProvider
                .getUpdatedLocation(
                    com.google.android.gms.location.LocationRequest.create()
                        .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(TimeUnit.MINUTES.toMillis(10))
                        .setFastestInterval(TimeUnit.MINUTES.toMillis(5))
                        .setSmallestDisplacement(100f)
                )
    }

    /**
     * Only the GPS provider counts, so network-based location being on still returns false.
     */
    override fun isLocationEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

}
