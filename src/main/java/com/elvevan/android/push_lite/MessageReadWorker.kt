/*
 * Marks one pushed message as read in a background WorkManager job: the id comes from the input
 * data and is marked read in the local repository. Next, the messages for the local pending ids
 * are fetched remotely and handed to messagesWereRead, and only then is the local store committed.
 * The two push-server exceptions are reported, passed to sendError and end in a failed result;
 * other exceptions are not caught here.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import com.elvevan.android.push_lite.di.DependencyGraph
import com.elvevan.android.push_lite.errors.ErrorContext
import com.elvevan.android.push_lite.errors.ErrorReport
import javax.inject.Inject
import com.elvevan.android.push_lite.logging.Logger
import com.elvevan.android.push_lite.reporting.ErrorReporter
import com.elvevan.android.push_lite.repository.PushRepository
import com.elvevan.android.push_lite.settings.AppConfig
import com.elvevan.android.push_lite.settings.PushSettings

class MessageReadWorker(
    private val context: Context,
    parameters: WorkerParameters,
) : Worker(context, parameters) {

    @Inject lateinit var repository: PushRepository
    @Inject lateinit var config: AppConfig
    @Inject lateinit var idProvider: PushSettings
    @Inject lateinit var errorReporter: ErrorReporter

    init {
        // Injection runs in init so the lateinit fields are filled before WorkManager calls
        // doWork; reading one earlier would throw UninitializedPropertyAccessException.
        DependencyGraph.get(context).inject(this)
    }

    override fun doWork(): Result {
        Logger.info("Start MessageReceiverWorker...")

        try {
            handleReadMessage()

            // Success is also returned when the input has no id, because handleReadMessage then
            // does nothing.
            return Result.success()
        } catch (e: PushServerErrorException) {
            Logger.error("Message read handling failed ${e.message}")

            reportError(e, "doWork")

            // Server errors send errorMessage(), while interaction errors below send the plain
            // exception message.
            sendError(context, config.appId(), e.errorMessage())
        } catch (e: PushServerInteractionException) {
            reportError(e, "doWork")

            Logger.error("Message read handling failed ${e.message}")

            sendError(context, config.appId(), e.message)
        }

        return Result.failure()
    }

    private fun handleReadMessage() {
        Logger.info("Handle ACTION_READ_MESSAGE")

        val messageId = extractMessageId(inputData)

        // A missing "key.id" skips all repository work.
        messageId?.let {
            val messageIds = hashSetOf(messageId)

            repository.local().markRead(messageIds)

            Logger.info("Run mark message as read messageIds = $messageIds")

            messagesWereRead(
                applicationContext,
                config.appId(),
                ArrayList(repository.remote().fetchMessages(repository.local().pendingIds())),
            )

            // Commit runs only if the fetch and messagesWereRead return without throwing, so after
            // a caught server exception the marks stay uncommitted.
            repository.local().commit()
        }
    }

    // Ids without a "prefix:" part get the sender id in front
    private fun extractMessageId(data: Data): String? {
        val messageId = data.getString("key.id")

        // For example "42" becomes "<senderId>:42", "abc:42" is kept as is, and a missing value
        // yields null.
        return if (messageId == null) {
            null
        } else if (messageId.contains(":")) {
            messageId
        } else {
            "${idProvider.senderId()}:$messageId"
        }
    }

    private fun reportError(e: Exception, function: String) {
        val errorReport = ErrorReport(e)

        // The context is flagged true and carries the caller's function name both as a field and
        // in extras, next to this worker's class name.
        errorReport.setContext(
            ErrorContext(
                true,
                function,
                "Message read handling failed",
                extras = mapOf(
                    "class" to MessageReadWorker::class.java.name,
                    "function" to function,
                ),
            ),
        )

        errorReporter.report(errorReport)
    }

    companion object
}
