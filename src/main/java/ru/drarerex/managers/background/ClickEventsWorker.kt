/*
 * Sends one click statistics event as background work. It reads the type, object id and optional
 * place from the input data and hands them to the statistics repository, then turns the outcome
 * into a work result: timeouts and I/O errors ask for a retry, and any other error fails.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.TimeoutException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.IStatisticsRepository

class ClickEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val statisticsRepository: IStatisticsRepository by inject()

    override fun createWork(): Single<Result> {
        val type = inputData.getString("type")
        // -1 marks a missing object id
        val objectId = inputData.getLong("object_id", -1).let { if (it == -1L) null else it }

        // Without both a type and an object id there is nothing to send, so the work fails at once
        // instead of retrying.
        if (type == null || objectId == null) {
            return Single.just(Result.failure());
        }

        val place = inputData.getString("place")

        return statisticsRepository
            .sendClickEvent(type, objectId, place)
            .map<Result> { Result.success() }
            .onErrorReturn {
                when (it) {
                    is TimeoutException,
                    is IOException -> Result.retry()
                    else -> Result.failure()
                }
            }
    }
}
