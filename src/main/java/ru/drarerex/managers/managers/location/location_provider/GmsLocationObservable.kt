/*
 * Wraps Google fused location updates in an Observable. Each subscription registers its own
 * callback on the main looper and forwards the location reported in each result. The callback is
 * removed when the subscription is disposed, and createObservable limits the stream to the
 * request's number of updates when that count is set.
 */
package ru.drarerex.managers.managers.location.location_provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import java.lang.ref.WeakReference

class GmsLocationObservable private constructor(
    private val context: Context,
    private val locationRequest: LocationRequest
) : ObservableOnSubscribe<Location> {

    companion object {
        fun createObservable(context: Context, request: LocationRequest): Observable<Location> {
            val observable: Observable<Location> = Observable
                .create(GmsLocationObservable(context, request))

            // A count from 1 to Int.MAX_VALUE - 1 limits the stream with take, so 1 completes it
            // after the first location. Zero, negative values and Int.MAX_VALUE are treated as
            // unlimited and leave it open.
            return if (request.numUpdates > 0 && request.numUpdates < Int.MAX_VALUE) {
                observable.take(request.numUpdates.toLong())
            } else {
                observable
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun subscribe(emitter: ObservableEmitter<Location>) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val locationCallback = LocationUpdatesLocationCallback(emitter)

        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )

        // Any disposal, including take completing after its count, removes this callback so the
        // service stops delivering updates.
        emitter.setDisposable(Disposables.fromAction { fusedLocationClient.removeLocationUpdates(locationCallback) })
    }

    private class LocationUpdatesLocationCallback constructor(
        emitter: ObservableEmitter<in Location>
    ) : LocationCallback() {

        /**
         * The emitter is held weakly, so the callback registered with the location service does
         * not keep it reachable. Once the emitter is collected or disposed, results are dropped.
         */
        private val weakRef: WeakReference<ObservableEmitter<in Location>> = WeakReference(emitter)

        override fun onLocationResult(locationResult: LocationResult) {
            val emitter = weakRef.get()
            if (emitter != null && !emitter.isDisposed) {
                // Only the newest location of each result is passed on, and a result without one
                // emits nothing.
                locationResult.lastLocation?.let { emitter.onNext(it) }
            }
        }
    }
}
