/*
 * Sends a ping for one message and waits on the Rx result on the IO dispatcher. The message uid
 * comes from the job's input data under the key messageUid.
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

class PingWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val statisticsRepository: IStatisticsRepository by inject()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // A missing uid becomes an empty string rather than failing the job, so the ping
                // is still sent. Any thrown error, including one from the send, yields retry.
                val messageUid = inputData.getString("messageUid") ?: ""
                val response = statisticsRepository.ping(messageUid)
                response.await()
                Result.success()
            } catch (throwable: Throwable) {
                Result.retry()
            }
        }
    }
}
