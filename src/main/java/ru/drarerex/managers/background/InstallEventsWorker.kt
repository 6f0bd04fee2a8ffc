/*
 * Reports an app install with the device manufacturer, model and Firebase token, running the calls
 * on the IO dispatcher by awaiting their Rx results in a coroutine. The token request runs first,
 * and its failure only blanks the token; the outcome of the install call decides the Result.
 */
package ru.drarerex.managers.background

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.repositories.IStatisticsRepository

class InstallEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val firebaseManager by inject<IFirebaseManager>()
    private val statisticsRepository by inject<IStatisticsRepository>()

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        // The install event is sent even when the token cannot be fetched
        val firebaseToken = runCatching { firebaseManager.getToken().await() }

        // Any failure of the install call, of whatever type, asks for a retry, so this job never
        // ends as failed.
        runCatching {
            statisticsRepository.sendInstallAction(
                vendor = Build.MANUFACTURER,
                model = Build.MODEL,
                firebaseToken = firebaseToken.getOrNull().orEmpty()
            ).await()
        }
            .fold(
                onSuccess = { Result.success() },
                onFailure = { Result.retry() }
            )
    }

}
