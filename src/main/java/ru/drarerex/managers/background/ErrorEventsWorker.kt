/*
 * Reports an error event from the job's input. service and an integer http_status are required,
 * while message, code and response id are optional and sent as empty strings when absent. Timeouts
 * and I/O errors ask for a retry, and other errors fail the job.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import androidx.work.hasKeyWithValueOfType
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.IStatisticsRepository
import java.io.IOException
import java.util.concurrent.TimeoutException

class ErrorEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    private val statisticsRepository by inject<IStatisticsRepository>()

    override fun createWork(): Single<Result> {
        val service = inputData.getString("service")
        // The type check tells a missing status apart from any real value, so a status of 0 is
        // still accepted; a status stored as another type, such as a Long, counts as missing.
        val httpStatus = if (inputData.hasKeyWithValueOfType<Int>("http_status")) inputData.getInt("http_status", 0) else null

        if (service == null || httpStatus == null) return Single.just(Result.failure())

        val message = inputData.getString("message")
        val code = inputData.getString("code")
        val responseId = inputData.getString("response_id")

        return statisticsRepository.sendErrorEvent(
            service = service,
            httpStatus = httpStatus,
            code = code.orEmpty(),
            responseId = responseId.orEmpty(),
            message = message.orEmpty()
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
