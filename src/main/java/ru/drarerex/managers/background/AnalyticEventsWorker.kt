/*
 * Sends one analytics event from the job's input data through the statistics repository and maps
 * the outcome to a WorkManager Result. Missing required keys fail the job before any call;
 * timeouts and I/O errors ask for a retry, and other errors fail it.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.IStatisticsRepository
import java.io.IOException
import java.util.concurrent.TimeoutException

class AnalyticEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val statisticsRepository by inject<IStatisticsRepository>()

    override fun createWork(): Single<Result> {
        val action = inputData.getString("action")
        val category = inputData.getString("category")

        // Fails at once without a repository call, since the same input would fail on every retry.
        if (action == null || category == null) return Single.just(Result.failure())

        val label = inputData.getString("label")
        val value = inputData.getString("value")
        val screen = inputData.getString("screen")

        // Absent label, value or screen keys are sent as empty strings.
        return statisticsRepository.sendEvent(
            action = action,
            category = category,
            label = label.orEmpty(),
            value = value.orEmpty(),
            screen = screen.orEmpty()
        )
            .map { Result.success() }
            .onErrorReturn {
                when (it) {
                    is TimeoutException, is IOException -> Result.retry()
                    else -> Result.failure()
                }
            }
    }

}
