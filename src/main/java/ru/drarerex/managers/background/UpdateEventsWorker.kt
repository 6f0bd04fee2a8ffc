/*
 * Reports an update action with the device manufacturer, model and messaging token as
 * coroutine-based background work. On the IO dispatcher it first awaits the token, then awaits the
 * statistics send, and returns success once the send completes.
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

class UpdateEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams),
    KoinComponent {

    private val firebaseManager: IFirebaseManager by inject()
    private val statisticsRepository: IStatisticsRepository by inject()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // A missing token is sent as null instead of failing the work
            kotlin.runCatching { firebaseManager.getToken().await() }.getOrNull().let { token ->
                runCatching {
                    // A failed token fetch and a null token both reach the repository as an empty
                    // string.
                    statisticsRepository.sendUpdateAction(Build.MANUFACTURER, Build.MODEL, token.orEmpty()).await()
                    Result.success()
                }.getOrElse { Result.retry() }
            }
        }
    }

}
