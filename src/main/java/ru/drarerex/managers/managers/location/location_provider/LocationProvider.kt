/*
 * Chooses between Huawei and Google fused location clients. It delivers a one-shot last known
 * location into a caller's Single emitter, and it turns update requests into Observables through
 * the overload that matches the request type.
 */
package ru.drarerex.managers.managers.location.location_provider

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.SingleEmitter

class LocationProvider(
    private val context: Context
) {

    /**
     * True selects Huawei and false selects Google. The task's success or failure listener
     * completes the emitter passed in, so the caller's Single finishes through those listeners and
     * not through a return value.
     */
    fun getLastKnowLocation(isHms: Boolean, emitter: SingleEmitter<Location>) {
        if (isHms) {
            LocationServices.getFusedLocationProviderClient(context)
                .lastLocation
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        } else {
            com.google.android.gms.location.LocationServices
                .getFusedLocationProviderClient(context)
                .lastLocation
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * Overload resolution on the request class picks the service, so callers choose Google or
     * Huawei by which LocationRequest they build.
     */
    fun getUpdatedLocation(request: LocationRequest): Observable<Location> {
        return GmsLocationObservable.createObservable(context, request)
    }

    fun getUpdatedLocation(request: com.huawei.hms.location.LocationRequest): Observable<Location> {
        return HmsLocationObservable.createObservable(context, request)
    }

}
