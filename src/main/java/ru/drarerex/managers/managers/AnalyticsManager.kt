/*
 * Hands analytics events to WorkManager so each one is sent by a background worker that survives
 * process death and is retried on failure. Every public method packs its arguments into a Data
 * object under fixed keys, builds a one-time request for a dedicated worker class with linear
 * backoff, and enqueues it as unique work. The install, update, location-state and launch events
 * each own a unique name and replace any earlier copy, while all other events share one named
 * chain so they run one after another in call order.
 */
package ru.drarerex.managers.managers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.managers.background.AnalyticEventsWorker
import ru.drarerex.managers.background.ClickBannerEventsWorker
import ru.drarerex.managers.background.ClickTooltipEventsWorker
import ru.drarerex.managers.background.ErrorEventsWorker
import ru.drarerex.managers.background.InstallEventsWorker
import ru.drarerex.managers.background.LaunchEventsWorker
import ru.drarerex.managers.background.LocationStateEventsWorker
import ru.drarerex.managers.background.PushClickEventsWorker
import ru.drarerex.managers.background.SearchClickEventsWorker
import ru.drarerex.managers.background.UpdateEventsWorker
import ru.drarerex.managers.background.ViewBannerEventsWorker

class AnalyticsManager(context: Context) : IAnalyticsManager {

    /**
     * Obtained once per instance; the Koin module registers this class as a singleton, so all
     * callers share this handle.
     */
    private val workManager = WorkManager.getInstance(context)

    override fun logInstallEvent() {
        val request = OneTimeWorkRequest.Builder(InstallEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        // REPLACE cancels any unfinished install_event work before queueing this one, so repeated
        // calls leave at most one request under this name. A linear backoff of 10 seconds means
        // retries wait 10, 20, 30 seconds and so on after each failed attempt.
        workManager.enqueueUniqueWork("install_event", ExistingWorkPolicy.REPLACE, request)
    }

    override fun logUpdateEvent() {
        val request = OneTimeWorkRequest.Builder(UpdateEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniqueWork("update_event", ExistingWorkPolicy.REPLACE, request)
    }

    override fun logLocationStateEvent() {
        val request = OneTimeWorkRequest.Builder(LocationStateEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .build()

        // Uses a 20-second linear backoff instead of 10, so the first retry waits 20 seconds and
        // the third waits 60.
        workManager.enqueueUniqueWork("location_state", ExistingWorkPolicy.REPLACE, request)
    }

    override fun logLaunchEvent() {
        val request = OneTimeWorkRequest.Builder(LaunchEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniqueWork("launch_event", ExistingWorkPolicy.REPLACE, request)
    }

    override fun logSearchClickEvent(searchId: Long, objectId: Long, objectType: String) {
        // The worker reads these values back by the exact key strings, so these keys must match
        // the ones the worker looks up.
        val data = Data.Builder()
            .putLong(
                "search_id",
                searchId
            )
            .putLong("id", objectId)
            .putString("type", objectType)
            .build()

        val request = OneTimeWorkRequest.Builder(SearchClickEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        // APPEND_OR_REPLACE adds this request to the end of the shared analytic chain, so it
        // starts only after earlier analytic events finish; if the chain's last work has failed or
        // been cancelled, a fresh chain is started instead of inheriting that failure.
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logTooltipClickEvent(objectId: Long) {
        val data = Data.Builder()
            .putLong("object_id", objectId)
            .build()

        val request = OneTimeWorkRequest.Builder(ClickTooltipEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logPushClickEvent(messageUid: String, linkUid: String) {
        val data = Data.Builder()
            .putString("messageUid", messageUid)
            .putString("link_uid", linkUid)
            .build()

        val request = OneTimeWorkRequest.Builder(PushClickEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logErrorEvent(service: String, httpStatus: Int, code: String, responseId: String, message: String) {
        // Data has a serialized size limit of 10 KB; build() throws if a long message or another
        // field pushes it over, and that exception reaches the caller before anything is enqueued.
        val data = Data.Builder()
            .putString("service", service)
            .putInt("http_status", httpStatus)
            .putString("code", code)
            .putString("response_id", responseId)
            .putString("message", message)
            .build()

        val request = OneTimeWorkRequest.Builder(ErrorEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()

        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logBannerViewEvent(objectId: Long, place: String) {
        val data = Data.Builder()
            .putLong("object_id", objectId)
            .putString("place", place)
            .build()

        val request = OneTimeWorkRequest.Builder(ViewBannerEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logBannerClickEvent(objectId: Long, place: String?) {
        // place may be null here; putString accepts null and stores the key with no value, unlike
        // logBannerViewEvent, where place is required.
        val data = Data.Builder()
            .putLong("object_id", objectId)
            .putString("place", place)
            .build()

        val request = OneTimeWorkRequest.Builder(ClickBannerEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override fun logEvent(action: String, category: String, label: String?, value: String?, screen: String?) {
        // label, value and screen are optional and are stored as null when absent; action and
        // category are always present.
        val data = Data.Builder()
            .putString("action", action)
            .putString("category", category)
            .putString("label", label)
            .putString("value", value)
            .putString("screen", screen)
            .build()

        val request = OneTimeWorkRequest.Builder(AnalyticEventsWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 20, TimeUnit.SECONDS)
            .setInputData(data)
            .build()
        // Queued on the same analytic chain as the search, tooltip, push, error and banner events,
        // so a generic event waits for every one of them that was enqueued before it.
        workManager.enqueueUniqueWork("analytic", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

}
