/*
 * Sends push-notification click statistics in the background, one request per start intent that
 * carries an event. Each event is added to a pending list and then emitted into a subject.
 * flatMapCompletable sends every event independently and retries network failures every 20
 * seconds. Other failures are swallowed. Once an event's send completes, successfully or not, it
 * is removed from the pending list. The service stops when that list becomes empty. The list is
 * guarded by its own lock because both start commands and completion callbacks touch it.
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
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.PushClickEvent
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo

class PushClickEventsService : BaseService() {

    private val statisticsRepository: IStatisticsRepository by inject()
    private val eventsSubject = PublishSubject.create<PushClickEvent>()
    /**
     * A list, not a set, so an event queued twice needs two completions before the service stops.
     */
    private val eventsToSend = mutableListOf<PushClickEvent>()

    override fun onCreate() {
        super.onCreate()
        listenEvents()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra is ignored, and nothing is queued.
        val event = intent?.getParcelableExtra<PushClickEvent>(EXTRA_EVENT)
        if (event != null) {
            // Added before emitting, so a fast completion cannot remove it first and stop the
            // service early.
            synchronized(eventsToSend) { eventsToSend.add(event) }
            eventsSubject.onNext(event)
        }
        return START_REDELIVER_INTENT
    }

    private fun listenEvents() {
        eventsSubject
            .subscribeOnIo()
            .flatMapCompletable { event ->
                statisticsRepository.sendPushClickEvent(event.messageUid, event.linkUid).ignoreElement()
                    .retryWhen {
                        // Network failures are retried every 20 seconds, other errors drop the event
                        it.flatMap { throwable ->
                            when (throwable) {
                                is TimeoutException,
                                is IOException -> Flowable.timer(20, TimeUnit.SECONDS)
                                else -> Flowable.error<Throwable>(throwable)
                            }
                        }
                    }
                    .onErrorComplete()
                    .doOnComplete {
                        // Placed after onErrorComplete, so dropped events are also removed and
                        // cannot keep the service alive.
                        onEventSended(event)
                    }
            }
            .subscribe({}, {})
            .putIn(disposables)
    }

    // Stops the service once every pending event has been delivered
    private fun onEventSended(event: PushClickEvent) {
        synchronized(eventsToSend) {
            eventsToSend.remove(event)
            if (eventsToSend.isEmpty()) {
                stopSelf()
            }
        }
    }

    companion object {

        /**
         * The key shared by makeIntent and onStartCommand.
         */
        private const val EXTRA_EVENT = "event"

        fun makeIntent(context: Context, event: PushClickEvent): Intent =
            Intent(context, PushClickEventsService::class.java)
                .putExtra(EXTRA_EVENT, event)
    }

}
