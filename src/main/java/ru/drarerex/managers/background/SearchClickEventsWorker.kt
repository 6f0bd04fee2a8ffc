/*
 * Sends one search click event through the injected search repository as background work. It reads
 * search_id, id and type from the input data, calls sendClickEvent once, and maps completion to
 * success, timeout or I/O errors to retry and any other error to failure.
 */
package ru.drarerex.managers.background

import android.content.Context
import androidx.work.rxjava3.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.repositories.ISearchRepository
import java.io.IOException
import java.util.concurrent.TimeoutException

class SearchClickEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams),
    KoinComponent {

    private val searchRepository: ISearchRepository by inject()

    override fun createWork(): Single<Result> {
        // getLong returns the 0 default when the key is absent, so the key is checked first to
        // tell a missing id apart from a real 0.
        val searchId = if (inputData.hasKeyWithValueOfType("search_id", Long::class.javaObjectType)) {
            inputData.getLong("search_id", 0L)
        } else {
            null
        }
        val id = if (inputData.hasKeyWithValueOfType("id", Long::class.javaObjectType)) {
            inputData.getLong("id", 0L)
        } else {
            null
        }
        val type = inputData.getString("type")
        // All three values are required before any call is made.
        return if (searchId != null && id != null && type != null) {
            searchRepository.sendClickEvent(searchId, id, type)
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
            // Incomplete input fails at once, because a retry would read the same input data
            // again.
            Single.just(Result.failure())
        }
    }

}
