/*
 * Wraps Huawei fused location updates in an Observable, mirroring the Google wrapper. Each
 * subscription registers a callback on the main looper and emits the last location of each result.
 * The callback is removed on disposal, and createObservable applies the request's update count
 * through take when it is set.
 */
package ru.drarerex.managers.managers.location.location_provider

import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import java.lang.ref.WeakReference

class HmsLocationObservable private constructor(
    private val context: Context,
    private val locationRequest: LocationRequest
) : ObservableOnSubscribe<Location> {

    companion object {
        fun createObservable(context: Context, request: LocationRequest): Observable<Location> {
            val observable: Observable<Location> = Observable
                .create(HmsLocationObservable(context, request))

            // A count from 1 to Int.MAX_VALUE - 1 caps the stream, so 1 completes it after one
            // location. Zero, negative values and Int.MAX_VALUE leave the stream open until it is
            // disposed.
            return if (request.numUpdates > 0 && request.numUpdates < Int.MAX_VALUE) {
                observable.take(request.numUpdates.toLong())
            } else {
                observable
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Location>) {
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val locationCallback = LocationUpdatesLocationCallback(emitter)
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )

        // Disposal, including completion by take, unregisters the callback so Huawei location
        // services stop sending results for this subscriber.
        emitter.setDisposable(Disposables.fromAction { fusedLocationClient.removeLocationUpdates(locationCallback) })
    }

    private class LocationUpdatesLocationCallback(
        emitter: ObservableEmitter<in Location>
    ) : LocationCallback() {

        /**
         * A weak reference keeps the service-held callback from keeping the emitter reachable;
         * after collection or disposal, incoming results are ignored.
         */
        private val weakRef: WeakReference<ObservableEmitter<in Location>> = WeakReference(emitter)

        override fun onLocationResult(locationResult: LocationResult) {
            val emitter = weakRef.get()
            if (emitter != null && !emitter.isDisposed) {
                // Each result contributes only its newest location to the stream.
                emitter.onNext(locationResult.lastLocation)
            }
        }
    }
}
