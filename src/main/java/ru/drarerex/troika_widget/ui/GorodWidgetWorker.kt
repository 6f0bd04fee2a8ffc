/*
 * Fetches widget data in the background and hands it to GorodWidgetReceiver.updateWidget as Gson
 * JSON. The receiver's onEnabled and onDisabled start and cancel the periodic work.
 * startOneTimeWork queues an extra refresh under its own unique name, so it never collides with
 * the periodic schedule.
 */
package ru.drarerex.troika_widget.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.rx3.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.repositories.IWidgetRepository

class GorodWidgetWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val widgetRepository: IWidgetRepository by inject()

    override suspend fun doWork(): Result {
        return try {
            // await turns the Rx source into a suspending call, and any error it emits is thrown
            // into the catch below.
            val widget = widgetRepository.getWidgetData().await()
            GorodWidgetReceiver.updateWidget(context, Gson().toJson(widget), false)
            Result.success()
        } catch (e: Throwable) {
            GorodWidgetReceiver.updateWidget(context, "", true)
            Result.failure()
        }
    }

    companion object {
        private const val TROIKA_PERIODIC_WORK = "troika_periodic_work"
        private const val TROIKA_ONE_TIME_WORK = "troika_one_time_work"

        fun startPeriodicWork(workManager: WorkManager) {
            // Fifteen minutes is WorkManager's minimum periodic interval. The one-second initial
            // delay makes the first refresh run almost as soon as the widget is placed.
            val workRequest =
                PeriodicWorkRequestBuilder<GorodWidgetWorker>(15, TimeUnit.MINUTES)
                    .setInitialDelay(1, TimeUnit.SECONDS)
                    .build()
            workManager.enqueueUniquePeriodicWork(
                TROIKA_PERIODIC_WORK,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
        }

        fun startOneTimeWork(workManager: WorkManager) {
            val workRequest = OneTimeWorkRequestBuilder<GorodWidgetWorker>()
                .build()
            workManager.enqueueUniqueWork(
                TROIKA_ONE_TIME_WORK,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        }

        fun cancelWorkers(workManager: WorkManager) {
            workManager.cancelUniqueWork(TROIKA_PERIODIC_WORK)
            workManager.cancelUniqueWork(TROIKA_ONE_TIME_WORK)
        }
    }
}
