/*
 * Sends click events from start intents to the statistics repository, one request per event, and
 * stops the service when nothing is left. Each event is added to eventsToSend and emitted into
 * eventsSubject. The subscription created in onCreate maps it to a sendClickEvent call with timed
 * retries. It then removes the event, calling stopSelf once the list is empty.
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
import ru.drarerex.core.model.network.ClickEvent
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo

class ClickEventsService : BaseService() {

    companion object {
        fun makeIntent(context: Context, event: ClickEvent): Intent {
            return Intent(context, ClickEventsService::class.java)
                .putExtra("event", event)
        }
    }

    /**
     * Koin resolves this on first use, which is the first send rather than service creation.
     */
    private val statisticsRepository: IStatisticsRepository by lazy {
        get()
    }

    private val eventsSubject = PublishSubject.create<ClickEvent>()
    /**
     * Guarded by its own monitor because onStartCommand and send completions may reach it from
     * different threads.
     */
    private val eventsToSend = mutableListOf<ClickEvent>()

    override fun onCreate() {
        super.onCreate()

        listenEvents()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getParcelableExtra<ClickEvent>("event")?.also {
            synchronized(eventsToSend) {
                eventsToSend.add(it)
            }
            eventsSubject.onNext(it)
        }

        return START_REDELIVER_INTENT
    }

    private fun listenEvents() {
        eventsSubject.subscribeOnIo()
            .flatMapCompletable { event ->
                statisticsRepository.sendClickEvent(event.type, event.objectId).ignoreElement()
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
                    // A non-network error drops this event only, so later events are still sent
                    .onErrorComplete()
                    .doOnComplete {
                        // Runs after onErrorComplete, so dropped events are removed as well as
                        // sent ones.
                        onEventSended(event)
                    }
            }
            .subscribe({}, {}).putIn(disposables)
    }

    private fun onEventSended(event: ClickEvent) {
        synchronized(eventsToSend) {
            // remove drops a single equal element, so an event queued twice needs two completions
            // before the list empties.
            eventsToSend.remove(event)

            if (eventsToSend.isEmpty()) {
                // stopSelf without a startId stops the service whatever start requests it has
                // received.
                stopSelf()
            }
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
