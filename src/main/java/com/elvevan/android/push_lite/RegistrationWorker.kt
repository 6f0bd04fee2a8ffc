/*
 * Registers the device's push token with the push server as unique background work. The launcher
 * stores an optional key/value pair as input and enqueues under the worker class name with KEEP.
 * The worker then takes the token either from that input, merged into the stored tokens, or from
 * the token provider, and sends it to the server. A returned device address updates the error
 * reporter's device info, the stored address and receiver id, and triggers PushEvents broadcasts.
 * Once storage matches the new token it starts a forced message sync. Missing tokens and server
 * errors are reported and end the work as failed.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.settings.AppConfig
import com.elvevan.android.push_lite.di.DependencyGraph
import com.elvevan.android.push_lite.reporting.ErrorReporter
import com.elvevan.android.push_lite.errors.ErrorContext
import errors.ErrorLevel
import com.elvevan.android.push_lite.errors.ErrorReport
import javax.inject.Inject
import com.elvevan.android.push_lite.logging.Logger
import pushtoken.PushTokenProvider
import com.elvevan.android.push_lite.repository.PushRepository
import signing.RequestSigner
import utils.DeviceIdentity
import utils.equalsNullable
import utils.toPushToken

class RegistrationWorker(private val context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    companion object Launcher {
        /**
         * extraData is a single key/value pair, such as a token under "gcm", "hcm" or "rcm", which
         * doWork recognises as a token to store.
         */
        fun enqueueRegistration(context: Context, extraData: Pair<String, String>? = null) {
            Logger.debug("Start registration")

            val inputData = Data.Builder()
                .apply {
                    if (extraData != null) {
                        put(extraData.first, extraData.second)
                    }
                }
                .build()

            val request = OneTimeWorkRequestBuilder<RegistrationWorker>()
                .setInputData(inputData)
                .build()

            // With KEEP, if registration work of this name is already pending or running, the new
            // request, including its extraData, is ignored.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    RegistrationWorker::class.java.name,
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }
    }

    init {
        // Dependencies must be injected here, before doWork reads any lateinit field.
        DependencyGraph.graphFor(context).inject(this)
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var repository: PushRepository

    @Inject
    lateinit var errorReporter: ErrorReporter

    @Inject
    lateinit var pushTokenProvider: PushTokenProvider

    @Throws(PushServerErrorException::class)
    private fun registerDevice(deviceToken: String) {
        errorReporter.updateDeviceInfo(
            baseUrl = appConfig.baseUrl(),
            httpClient = repository.storage().httpClient(),
            deviceAddress = deviceToken,
            deviceId = "${DeviceIdentity.deviceId(context)}${appConfig.deviceIdSuffix()}",
            requestSignatures = RequestSigner.signatures(
                appConfig = appConfig,
                context = context,
                httpClient = repository.storage().httpClient()
            )
        )
    }

    /**
     * Saves the SDK version string together with the receiver id; isUpToDate compares against the
     * same string.
     */
    private fun storeReceiverId(newReceiverId: String) {
        repository.storage().setReceiverId(newReceiverId)
        repository.storage().setSdkVersion("3.6.4-SNAPSHOT")
    }

    private fun reportError(
        exception: Exception,
        function: String,
        message: String = "PushServerErrorException",
        level: ErrorLevel = ErrorLevel.Error
    ) {
        // The context's function is always "doWork()", while the attributes carry the caller's
        // function name; the report is sent at once with signed request data.
        ErrorReport(exception)
            .also {
                it.setLevel(level = level)
                it.setContext(
                    ErrorContext(
                        sendEventToCloud = true,
                        function = "doWork()",
                        message = message,
                        attributes = mapOf("class" to RegistrationWorker::class.java.name, "function" to function)
                    )
                )
            }
            .also { errorReport ->
                errorReporter.send(
                    report = errorReport,
                    baseUrl = appConfig.baseUrl(),
                    httpClient = repository.storage().httpClient(),
                    deviceId = "${DeviceIdentity.deviceId(context)}${appConfig.deviceIdSuffix()}",
                    requestSignatures = RequestSigner.signatures(
                        appConfig = appConfig,
                        context = context,
                        httpClient = repository.storage().httpClient()
                    )
                )
            }
    }

    private fun isUpToDate(newToken: String): Boolean {
        // True only when a device address is stored, the stored receiver id equals the token and
        // the stored SDK version matches the one written by storeReceiverId.
        return repository.storage().deviceAddress() != null &&
                repository.storage().receiverId() equalsNullable newToken &&
                repository.storage().sdkVersion() equalsNullable "3.6.4-SNAPSHOT"
    }

    override suspend fun doWork(): Result {
        Logger.debug("Start RegistrationWorker...")

        val extra = pushTokenProvider.tokens()

        // The worker can be requested with an extra to store the token to a proper key
        val token = if (inputData.keyValueMap.keys.any { setOf("gcm", "hcm", "rcm").contains(it) }) {

            // Only keys present in the input overwrite stored tokens. For example, input holding
            // only "gcm" replaces the gcm token and keeps the stored hcm and rcm values.
            inputData.getString("gcm")?.let { extra.put("gcm", it) }
            inputData.getString("hcm")?.let { extra.put("hcm", it) }
            inputData.getString("rcm")?.let { extra.put("rcm", it) }

            // Tokens are saved before the server call, so they stay stored even if registration
            // then fails.
            pushTokenProvider.saveTokens(extra)
            extra.toPushToken()
        } else {
            // Load the token
            pushTokenProvider.fetchToken(context = applicationContext)
        }
        // Both token sources may return null; registration stops without a retry and the failure
        // is reported.
        if (token == null) {
            reportError(
                exception = NullPointerException("newPushToken == null"),
                function = "doWork()"
            )
            Logger.debug("Cancel registration")
            return Result.failure()
        }

        Logger.debug("Current push token: $token")

        try {
            // Register the token
            val response = repository.api().updateDeviceAddress(
                context = applicationContext,
                pushTokenBase = token
            )

            val fromServer = response.deviceAddress
            // A null device address means the server did not register the token; the else branch
            // broadcasts a failure instead.
            if (fromServer != null) {
                // Send device address to report errors
                registerDevice(deviceToken = fromServer.address)

                // Notify about the new address if it differs from the stored one
                if (fromServer != repository.storage().deviceAddress()) {
                    // Storing and broadcasting happen only when the returned address differs from
                    // the stored one, so a repeat registration stays quiet.
                    Logger.debug("Send device address updated deviceAddress: ${fromServer.address}")
                    repository.storage().setDeviceAddress(fromServer)
                    PushEvents.sendDeviceAddressUpdated(
                        context = context,
                        token = appConfig.token(),
                        deviceAddressBase = fromServer.address
                    )
                }

                // The token itself is the receiver id; it is stored and announced only when it
                // differs from the stored value.
                if (!(repository.storage().receiverId() equalsNullable token)) {
                    //Store new ReceiverId via storage
                    storeReceiverId(newReceiverId = token)

                    Logger.debug("Send new receiver id")
                    PushEvents.sendNewReceiverId(
                        context = context,
                        token = appConfig.token(),
                        receiverId = token
                    )
                }
            } else {
                // serviceError takes priority over a systemError code. If neither is present the
                // failure event carries a null message.
                var serverMessage: String? = null
                if (response.serviceError != null) {
                    serverMessage = "response.serviceError: ${response.serviceError}"
                } else if (response.systemError != null && response.systemError.errorCode != null) {
                    serverMessage =
                        "response.systemError.errorCode: ${response.systemError.errorCode}"
                }
                PushEvents.sendDeviceAddressUpdateFailed(
                    context = context,
                    token = appConfig.token(),
                    errorMessage = serverMessage
                )
            }

            // On a first successful registration this becomes true in the same run, because the
            // address and receiver id were just stored. After a failed response it depends on what
            // was stored before.
            if (isUpToDate(newToken = token)) {
                Logger.debug("Start force sync")
                MessageReceiverWorker.forceSync(context = context)
            }
        } catch (ex: PushServerErrorException) {
            // Only PushServerErrorException is handled here: it is reported, logged and broadcast
            // as a failure, and the work ends without a retry. Other exceptions propagate.
            reportError(
                exception = ex,
                function = "doWork()"
            )
            Logger.error("Failed to complete token refresh: ${ex.message}")
            PushEvents.sendDeviceAddressUpdateFailed(context = context, token = appConfig.token(), errorMessage = "Failed to complete token refresh: ${ex.message}")

            return Result.failure()
        }

        return Result.success()
    }
}
