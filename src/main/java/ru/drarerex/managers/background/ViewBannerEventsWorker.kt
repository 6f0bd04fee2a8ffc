/*
 * Sends one banner view event through the injected statistics repository as background work. It
 * reads object_id and place from the input data, calls sendBannerViewEvent, and maps completion to
 * success, timeout or I/O errors to retry and any other error to failure.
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

class ViewBannerEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams),
    KoinComponent {

    private val statisticsRepository: IStatisticsRepository by inject()

    override fun createWork(): Single<Result> {
        // -1 is the default for an absent key, so an absent id and a stored -1 both count as
        // missing.
        val objectId = inputData.getLong("object_id", -1L).let { if (it == -1L) null else it }
        // place is optional: a null is passed on unchanged.
        val place = inputData.getString("place")
        return if (objectId != null) {
            statisticsRepository.sendBannerViewEvent(objectId, place)
                .map { Result.success() }
                .onErrorReturn { e ->
                    // Network problems are retried, anything else fails the work
                    if (e is TimeoutException || e is IOException) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }
        } else {
            // Without an id the work fails at once, since a retry would read the same input data.
            Single.just(Result.failure())
        }
    }

}
