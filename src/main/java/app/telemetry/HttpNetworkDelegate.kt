/*
 * Serializes a payment events package to JSON, posts it to the configured endpoint and logs at
 * debug level whether the status code counted as success.
 */
package app.telemetry

import events.BnplPaymentItem
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.NetworkClient
import settings.Settings

/** Handles sending data between client and backend. */
internal class HttpNetworkDelegate(
    private val settings: Settings,
    private val networkClient: NetworkClient
) : NetworkDelegate {

    override suspend fun sendEvents(eventsPackage: BnplPaymentItem) {
        val body = Json.encodeToString(eventsPackage)
        val statusCode = networkClient.post(
            endpointUrl = settings.endpoint,
            requestBody = body
        )

        // Only 200 through 206 count as success: 204 logs success, 301 or 500 logs failure;
        // neither throws.
        if (statusCode in 200..206) {
            settings.logger.debug(TAG, "Data sent successfully")
        } else {
            settings.logger.debug(TAG, "Data not sent")
        }
    }

    private companion object {
        private const val TAG = "NetworkDelegate"
    }
}
