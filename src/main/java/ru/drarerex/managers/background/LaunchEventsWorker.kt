/*
 * Sends a launch event through the statistics repository as a WorkManager job, suspending on the
 * Rx result on the IO dispatcher. Success ends the job, while any thrown error, network or
 * otherwise, makes WorkManager retry under its backoff policy.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.IStatisticsRepository

class LaunchEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val statisticsRepository: IStatisticsRepository by inject()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // The repository returns an Rx source, and awaiting it here makes its errors
                // surface inside the try.
                val response = statisticsRepository.sendLaunchAction()
                response.await()
                Result.success()
            } catch (throwable: Throwable) {
                Result.retry()
            }
        }
    }
}
