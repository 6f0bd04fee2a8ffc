/*
 * Sends a push click event for a message uid and a link uid read from the job's input data. Both
 * keys, messageUid and link_uid, must be present. Otherwise the job fails at once without calling
 * the repository.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.IStatisticsRepository
import java.io.IOException
import java.util.concurrent.TimeoutException

class PushClickEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val statisticsRepository: IStatisticsRepository by inject()

    override fun createWork(): Single<Result> {
        val messageUid = inputData.getString("messageUid")
        val linkUid = inputData.getString("link_uid")
        return if (messageUid != null && linkUid != null) {
            statisticsRepository.sendPushClickEvent(messageUid, linkUid)
                .map { Result.success() }
                .onErrorReturn { throwable ->
                    when (throwable) {
                        is TimeoutException, is IOException -> Result.retry()
                        else -> Result.failure()
                    }
                }
        } else {
            Single.just(Result.failure())
        }
    }
}
