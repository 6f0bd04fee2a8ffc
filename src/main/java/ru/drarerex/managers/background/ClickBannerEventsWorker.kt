/*
 * Reports a banner click from the job's input, mapping the repository result to success, to retry
 * on a timeout or I/O error, or to failure otherwise.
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

class ClickBannerEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val statisticsRepository by inject<IStatisticsRepository>()

    override fun createWork(): Single<Result> {
        // -1 marks a missing banner id
        val bannerId = inputData.getLong("object_id", -1).takeIf { it != -1L } ?: return Single.just(Result.failure())
        // place is optional and is passed on as null when absent.
        val place = inputData.getString("place")

        return statisticsRepository.sendBannerClickEvent(bannerId, place)
            .map { Result.success() }
            .onErrorReturn {
                when (it) {
                    is TimeoutException, is IOException -> Result.retry()
                    else -> Result.failure()
                }
            }
    }

}
