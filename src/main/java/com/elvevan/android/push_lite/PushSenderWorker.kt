/*
 * Turns an incoming push payload into a one-time background job that deduplicates it, displays or
 * forwards it, and acknowledges it. The enqueue helper copies the payload Bundle into WorkManager
 * input Data, adding the push service name. doWork rebuilds a Bundle from that input. It uses the
 * repository storage to skip repeated message ids, repeated technical pushes and repeated
 * sessions. It then hands full-content messages to MessageReceiverWorker and finally reports
 * receipt to the server and the push service. Dependencies are injected in init, so every lateinit
 * field is set before doWork or any helper reads it.
 */
package com.elvevan.android.push_lite

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import com.elvevan.android.push_lite.settings.AppConfig
import com.elvevan.android.push_lite.settings.PushSettings
import delivery.DeliveryService
import com.elvevan.android.push_lite.di.DependencyGraph
import com.elvevan.android.push_lite.reporting.ErrorReporter
import com.elvevan.android.push_lite.errors.ErrorContext
import com.elvevan.android.push_lite.errors.ErrorReport
import javax.inject.Inject
import com.elvevan.android.push_lite.logging.Logger
import notification.NotificationHandler
import com.elvevan.android.push_lite.repository.PushRepository
import utils.hasRequiredParams

class PushSenderWorker(private val context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    init {
        // Fills the @Inject lateinit fields; doWork, reportError and sendReceivedToServer all need
        // them already set.
        DependencyGraph.graph(context).inject(this)
    }

    companion object Launcher {
        fun enqueueNewPush(context: Context, pnsName: String, data: Bundle) {
            Logger.debug("Send new push")

            val inputData = Data.Builder()
                .apply {
                    // Each value is read with getString, so a value stored as a non-String type
                    // goes into the input Data as null rather than its real value.
                    for (key in data.keySet()) {
                        put(key, data.getString(key))
                    }

                    // Stored beside the payload keys; doWork reads it back from inputData when it
                    // acknowledges the push to the cloud.
                    put("extra.pns_name", pnsName)
                }
                .build()

            // A plain one-time request, not unique work, so every incoming push gets its own job
            // even if the payload repeats.
            val request = OneTimeWorkRequestBuilder<PushSenderWorker>()
                .setInputData(inputData)
                .build()

            WorkManager
                .getInstance(context)
                .enqueue(request)
        }
    }

    /**
     * A push counts as technical only when sessionKey is non-empty and the alert key is absent; an
     * empty alert string still makes it a normal push.
     */
    private fun isTechnicalPush(pushData: Bundle): Boolean {
        val sessionId = pushData.getString("sessionKey")
        val text = pushData.getString("alert")
        return (!sessionId.isNullOrEmpty() && text == null)
    }

    /**
     * The push exception type and message go into the report only when both are given; otherwise a
     * report with just the exception is built, always flagged to be sent to the cloud.
     */
    private fun reportError(
        exception: Exception,
        function: String,
        message: String,
        pushExceptionType: String? = null,
        pushExceptionMessage: String? = null
    ) {
        (
            if (pushExceptionType != null && pushExceptionMessage != null)
                ErrorReport(
                    exception,
                    pushExceptionType,
                    pushExceptionMessage
                )
            else
                ErrorReport(exception)
        ).also { report ->
            report.setContext(
                ErrorContext(
                    sendEventToCloud = true,
                    function = function,
                    message = message,
                    attributes = mapOf("class" to PushSenderWorker::class.java.name, "function" to function)
                )
            )
            errorReporter.report(report = report)
        }
    }

    /**
     * The server step and the cloud step run independently. A PushServerInteractionException from
     * the server call is reported and logged, and the cloud step still runs; other exceptions
     * propagate.
     */
    private fun sendReceivedToServer(ps: String, data: Bundle, pnsName: String?) {

        // Send push received to server
        val serverMessageId = data.getString("serverMessageId")
        if (serverMessageId != null) {
            Logger.debug("Sending push received to server")
            try {
                repository.api().markPushAsReceived(
                    serverMessageId, ps, pnsName
                )
            } catch (e: PushServerInteractionException) {
                val pushExceptionType = e::class.java.name
                // Fallback chain: the exception's own message, else its cause's message, else
                // "unknown".
                val pushExceptionMessage = e.message ?: e.cause?.message ?: "unknown"
                reportError(
                    exception = e,
                    function = "sendReceivedToServer",
                    message = "Sending push received to server error",
                    pushExceptionType = pushExceptionType,
                    pushExceptionMessage = pushExceptionMessage
                )

                Logger.debug("markPushAsReceived exception: $e")
            }
        } else {
            Logger.debug("Empty serverMessageId, can`t send received to server")
        }

        // Send push received to cloud
        if (pnsName != null) {
            // Uses the payload's messageId, a separate key from serverMessageId, which may be null
            // here.
            appConfig.pushService(pnsName).markReceived(context = context, messageId = data.getString("messageId"))
        } else {
            val errorMessage = "Empty serverMessageId, can`t send received to server"
            reportError(
                exception = NullPointerException("pnsName == null"),
                function = "sendReceivedToServer",
                message = errorMessage
            )
            Logger.debug(errorMessage)
        }
    }

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var pushSettings: PushSettings

    @Inject
    lateinit var repository: PushRepository

    @Inject
    lateinit var deliveryService: DeliveryService

    @Inject
    lateinit var errorReporter: ErrorReporter

    override fun doWork(): Result {
        Logger.debug("Start PushSenderWorker...")

        // Rebuilds a Bundle from every key/value pair of the input Data, including the
        // extra.pns_name entry added at enqueue time.
        val data = bundleOf(*inputData.keyValueMap.toList().toTypedArray())
        if (!data.hasRequiredParams()) {
            Logger.debug("Can`t find required params in push/data")
            // Returning failure ends this push's job without a retry.
            return Result.failure()
        }

        val ps = pushSettings.resolvePs(data.getString("ps"))
        val serverMessageId = data.getString("serverMessageId")

        // A repeated serverMessageId skips all handling below, but a non-technical duplicate still
        // reaches the receipt step at the end.
        if (repository.storage().isMessageHandled(serverMessageId)) {
            Logger.debug("push with same serverMessageId is already handled")
        } else {
            val sessionId = data.getString("sessionKey")

            if (isTechnicalPush(pushData = data)) {
                if (repository.storage().isTechnicalPushHandled(serverMessageId)) {
                    // A technical push already seen returns straight away; technical pushes never
                    // send a receipt, so nothing is lost.
                    return Result.success()
                }
                Logger.debug("Technical push $data is coming...")
                repository.storage().markTechnicalPushHandled(serverMessageId = serverMessageId)
            } else {
                // Marked before anything is shown, so a rerun of the same job will not display the
                // message again.
                repository.storage().markMessageHandled(serverMessageId)

                // Only the first message of a session is displayed or broadcast. Later messages in
                // the same session are marked handled silently but still go to
                // MessageReceiverWorker below.
                if (!repository.storage().isSessionHandled(sessionId)) {
                    repository.storage().markSessionHandled(sessionId)

                    val alertText = data.getString("alert")

                    Logger.debug("New edna push message received: alertText = $alertText with data: $data")
                    // For example, ps "A" and serverMessageId "42" give pushId "A:42".
                    val pushId = "$ps:$serverMessageId"
                    Logger.debug("Show push bundle: $data")
                    // String?.toBoolean is true only for "true", ignoring case; a missing key
                    // gives false and takes the broadcast branch.
                    val forceDrawNotification = data.getString("forceDrawNotification").toBoolean()
                    Logger.debug("Show push internal: $forceDrawNotification")
                    if (forceDrawNotification) {
                        notificationHandler.showNotification(data)
                    } else {
                        PushEvents.sendNewPushMessage(
                            context = context,
                            token = appConfig.token(),
                            pushId = pushId,
                            pushText = alertText,
                            data = data
                        )
                    }

                }
            }

            // Check how much message should do.
            if (!data.containsKey("onlyPush") || !data.getString("onlyPush")
                    .toBoolean()
            ) {
                // Reached when onlyPush is absent or not "true". Technical pushes also get here,
                // since this check sits outside the technical/normal split.
                Logger.debug("Message has full content")

                // start message expander job with proper callbacks
                MessageReceiverWorker.start(
                    context, sessionId, ps, serverMessageId,
                ) {
                    // mark as delivered
                    serverMessageId?.let {
                        // Runs only when MessageReceiverWorker invokes the callback, and only for
                        // a non-null serverMessageId.
                        deliveryService.markDelivered(serverMessageId = it)
                    }
                }
            } else {
                Logger.debug("Message without full content")
            }
        }

        if (!isTechnicalPush(pushData = data)) {
            Logger.debug("Sending push received (to server and cloud)")
            // The push service name is read from inputData, where the enqueue helper put it.
            sendReceivedToServer(ps = ps, data = data, pnsName = inputData.getString("extra.pns_name"))
        }

        return Result.success()
    }
}
