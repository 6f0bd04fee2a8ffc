/*
 * Reports the device's location permission and location on/off state to the profile repository,
 * but only when it differs from the pair last saved in preferences. Each start command reads both
 * flags and pushes them into a subject. That subject's pipeline is subscribed once in onCreate.
 * The pipeline drops unchanged states and sends changed ones, retrying network failures. It saves
 * the pair after a successful send and stops the service after any result. Because it uses
 * switchMapSingle, a newer event cancels an update still in flight for an older one.
 */
package ru.drarerex.managers.background.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.koin.android.ext.android.inject
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.LocationStateEvent
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo

class LocationStateEventsService : BaseService() {

    private val profileRepository: IProfileRepository by inject()
    private val geoLocationManager: IGeoLocationManager by inject()
    private val preferences: IPreferences by inject()

    private val eventsSubject = PublishSubject.create<LocationStateEvent>()

    override fun onCreate() {
        super.onCreate()
        listenEvents()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val isAllowed = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isEnabled = geoLocationManager.isLocationEnabled()
        // A PublishSubject drops items that have no subscriber, so this relies on listenEvents
        // having run in onCreate first.
        eventsSubject.onNext(LocationStateEvent(isAllowed, isEnabled))
        // If the process is killed, the system restarts the service and redelivers the intent,
        // which triggers a fresh check.
        return START_REDELIVER_INTENT
    }

    private fun listenEvents() {
        eventsSubject
            .subscribeOnIo()
            .filter {
                // For example, saved true/false and event true/true gives changed = true, so the
                // update is sent; an identical pair stops the service instead.
                val changed = preferences.lastAllowedLocation != it.isAllowed
                        || preferences.lastEnabledLocation != it.isEnabled
                if (!changed) stopSelf()
                changed
            }
            .switchMapSingle { event ->
                profileRepository.updateGeoState(event.isAllowed, event.isEnabled).map {
                    // The cast widens Success to Response, so onErrorReturn can emit Error into
                    // the same Single type.
                    Response.Success(it) as Response<BaseResponse>
                }.retryWhen {
                    // Network failures are retried every 20 seconds, other errors pass through
                    it.flatMap { throwable ->
                        when (throwable) {
                            is TimeoutException,
                            is IOException -> Flowable.timer(20, TimeUnit.SECONDS)
                            else -> Flowable.error<Throwable>(throwable)
                        }
                    }
                }.doOnSuccess {
                    // Saved only after a successful send, so a failed send keeps the old values
                    // and a later start will try again.
                    preferences.lastAllowedLocation = event.isAllowed
                    preferences.lastEnabledLocation = event.isEnabled
                }.onErrorReturn {
                    // Turning errors into a value keeps the subject chain alive for later events.
                    Response.Error(it)
                }
            }
            .subscribe({
                // Runs for both Success and Error results.
                stopSelf()
            }, {}).putIn(disposables)
    }

    companion object {

        fun makeIntent(context: Context): Intent = Intent(context, LocationStateEventsService::class.java)
    }

}
