/*
 * Queues analytic events from start intents and sends each to the statistics repository, stopping
 * the service once none remain. onStartCommand records an event in eventsToSend and pushes it into
 * eventsSubject. The subscription made in onCreate turns each event into a send with timed
 * retries, then removes it under the same lock.
 */
package ru.drarerex.managers.background.service

import android.content.Context
import android.content.Intent
import android.os.IBinder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.AnalyticEvent
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo

class AnalyticEventsService : BaseService() {

    companion object {
        /**
         * The event travels as a parcelable extra under the key that onStartCommand reads back.
         */
        fun makeIntent(context: Context, event: AnalyticEvent): Intent {
            return Intent(context, AnalyticEventsService::class.java)
                .putExtra("event", event)
        }
    }

    private val statisticsRepository: IStatisticsRepository by lazy {
        get()
    }

    private val eventsSubject = PublishSubject.create<AnalyticEvent>()
    /**
     * Events still pending. It is touched from onStartCommand and from send completions, so every
     * access holds its monitor.
     */
    private val eventsToSend = mutableListOf<AnalyticEvent>()

    override fun onCreate() {
        super.onCreate()

        // Subscribing here, before any onStartCommand, matters because a PublishSubject drops
        // items emitted while it has no subscriber.
        listenEvents()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getParcelableExtra<AnalyticEvent>("event")?.also {
            synchronized(eventsToSend) {
                eventsToSend.add(it)
            }
            eventsSubject.onNext(it)
        }

        // Asks the system to restart the service and redeliver the intent if the process is
        // killed.
        return START_REDELIVER_INTENT
    }

    private fun listenEvents() {
        eventsSubject.subscribeOnIo()
            .flatMapCompletable { event ->
                statisticsRepository.sendEvent(event.action, event.category, event.label.orEmpty(), event.value.orEmpty(), "").ignoreElement()
                    .retryWhen { err ->
                        // Network failures are retried every 20 seconds, other errors end the send of this event
                        err.flatMap {
                            when (it) {
                                is TimeoutException, is IOException -> {
                                    Flowable.timer(20, TimeUnit.SECONDS)
                                }
                                else -> Flowable.error<Throwable>(it)
                            }
                        }
                    }
                    .onErrorComplete()
                    .doOnComplete {
                        // This sits after onErrorComplete, so it also runs for an event dropped by
                        // a non-network error, which then never stays pending.
                        onEventSended(event)
                    }
            }
            .subscribe({}, {}).putIn(disposables)
    }

    private fun onEventSended(event: AnalyticEvent) {
        synchronized(eventsToSend) {
            eventsToSend.remove(event)

            if (eventsToSend.isEmpty()) {
                stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
