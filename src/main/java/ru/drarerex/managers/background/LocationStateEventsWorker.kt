/*
 * Reports the device's location permission and location-service state to the profile repository,
 * but only when that state differs from the last one stored. A callable reads both flags into a
 * LocationState, and flatMap compares it with the values held in preferences, then either finishes
 * successfully or sends the update. Preferences are written only after the update succeeds. A
 * failed send leaves them unchanged, so the next run compares against the old values and sends
 * again.
 */
package ru.drarerex.managers.background

import android.Manifest
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.managers.model.LocationState
import java.io.IOException
import java.util.concurrent.TimeoutException

class LocationStateEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val profileRepository: IProfileRepository by inject()
    private val locationManager: ILocationManager by inject()
    private val permissionsManager: IPermissionsManager by inject()
    private val preferences: IPreferences by inject()

    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            // Either fine or coarse permission counts as allowed, so a user who granted only
            // approximate location is still reported as allowed.
            val isGrantedAccess = permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || permissionsManager.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            val isEnabledLocation = locationManager.isLocationEnabled()
            LocationState(isGrantedAccess, isEnabledLocation)
        }.flatMap { locationState ->
            // Only report the geo state when it differs from the last one sent
            if (preferences.lastAllowedLocation == locationState.isAllowed && preferences.lastEnabledLocation == locationState.isEnabled) {
                Single.just(Result.success())
            } else {
                // Timeouts and IO errors map to retry, and the stored state stays stale so a later
                // run resends it. Any other error fails the job without touching preferences.
                profileRepository.updateGeoState(locationState.isAllowed, locationState.isEnabled)
                    .doOnSuccess {
                        preferences.lastAllowedLocation = locationState.isAllowed
                        preferences.lastEnabledLocation = locationState.isEnabled
                    }
                    .map { Result.success() }
                    .onErrorReturn { throwable ->
                        when (throwable) {
                            is TimeoutException, is IOException -> Result.retry()
                            else -> Result.failure()
                        }
                    }
            }
        }
    }
}
