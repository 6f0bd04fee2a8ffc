/*
 * Supplies device location from the Google Play services fused provider, both as one-shot fixes
 * and as a continuous stream. currentLocation asks for a fresh high-accuracy fix and falls back to
 * lastLocation when that yields null or throws. lastLocation returns the cached fix, or null if
 * the lookup fails. locationFlow registers a callback for periodic updates and removes it once the
 * collector stops.
 */
package ru.drarerex.location_gms

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit
import ru.drarerex.core.location_new.LocationProvider

/**
 * Permission lint is suppressed here, so callers must hold location permission before calling any
 * method of this class.
 */
@SuppressLint("MissingPermission")
class GmsLocationProvider(
    context: Context,
) : LocationProvider {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override suspend fun currentLocation(): Location? {
        return try {
            // The 3000 ms duration caps how long the request may wait for a fresh fix.
            val currentLocationRequest =
                CurrentLocationRequest.Builder().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setDurationMillis(3000L).build()

            // A null cancellation token is passed, and await turns the task into a suspending
            // call; a null result, such as no fix within the duration, falls back to the cached
            // location.
            locationClient.getCurrentLocation(currentLocationRequest, null).await() ?: lastLocation()
        } catch (e: Exception) {
            // Any exception, including a failed task surfaced by await, also falls back to the
            // cached location.
            lastLocation()
        }
    }

    override suspend fun lastLocation(): Location? {
        // Task listeners are bridged into a coroutine; failure resumes with null instead of
        // throwing, so callers see a null result rather than an error.
        return suspendCoroutine { continuation ->
            locationClient.lastLocation.addOnSuccessListener {
                continuation.resume(it)
            }.addOnFailureListener {
                continuation.resume(null)
            }
        }
    }

    override fun locationFlow(): Flow<Location> {
        return callbackFlow {
            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Results without a last location are skipped.
                    val location = locationResult.lastLocation ?: return
                    // The result of trySend is ignored, so a location that cannot be enqueued is
                    // dropped.
                    trySend(location)
                }
            }

            val locationRequest =
                LocationRequest.Builder(100, TimeUnit.MINUTES.toMillis(10)).apply {
                    setMinUpdateIntervalMillis(TimeUnit.MINUTES.toMillis(5))
                    setMaxUpdateDelayMillis(TimeUnit.MINUTES.toMillis(10))
                    setMinUpdateDistanceMeters(100f)
                }.build()

            // Callbacks run on the main looper.
            locationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // The flow stays open until the collector cancels; removing the callback here stops
            // the updates that would otherwise keep arriving.
            awaitClose {
                locationClient.removeLocationUpdates(locationCallback)
            }
        }
    }
}
