/*
 * Schedules a one-time background PingWorker through WorkManager, passing it a message uid as
 * input data.
 */
package ru.drarerex.managers.managers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import ru.drarerex.core.managers.IPingManager
import ru.drarerex.managers.background.PingWorker

class PingManager(context: Context) : IPingManager {

    private val workManager = WorkManager.getInstance(context)

    override fun ping(messageUid: String) {
        val data = workDataOf("messageUid" to messageUid)

        val workRequest = OneTimeWorkRequestBuilder<PingWorker>()
            .setInputData(data)
            .build()

        // The unique name with REPLACE means a new ping cancels any pending one, so calling
        // ping("a") then ping("b") before the first runs leaves only the work for "b".
        workManager.enqueueUniqueWork(
            "ping_event",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

}
