/*
 * Reports each metric as one JSON body of the client's app id and label, the session id, the event
 * key and its params, built by a new Gson per call. A failed send is caught and handed to
 * trackIfLogging with the options instead of reaching the caller.
 */
package app.analytics.metrics

import analytics2.MetricReporter
import app.ecom.ext.trackIfLogging
import app.network.NetworkClient
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import com.google.gson.Gson
import payment.PaymentSession

/**
 * Sends each metric, with the app label and the session id, to the clickstream collector.
 */
internal class ClickstreamSink(
    private val networkClient: NetworkClient,
    private val options: SdkOptionsRepository,
    private val appData: PaymentSession,
    private val tracker: Tracker,
) : MetricReporter {
    override fun report(analyticMetric: MetricReporter.MetricEvent) {
        val body = Gson().toJson(mapOf("appId" to networkClient.appId, "app" to networkClient.appLabel,
            "sessionId" to appData.sessionId, "event" to analyticMetric.buildKey(), "params" to analyticMetric.actionParams))
        runCatching { networkClient.send(body) }.onFailure { tracker.trackIfLogging(options, "METRIC NOT SENT", it) }
    }
}
