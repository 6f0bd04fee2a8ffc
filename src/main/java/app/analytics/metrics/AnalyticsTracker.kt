/*
 * Queues metric events until reporting sinks are set up, then sends each event to every sink.
 * report() either queues or forwards depending on the ready flag. configureNetworkClient() may add
 * a clickstream sink, sets the ready flag from whether any sink exists, and then replays the
 * queue. The network client, the sink set and the ready flag live in the companion object, so
 * every instance shares them. The pending queue belongs to each instance.
 */
package app.analytics.metrics

import android.content.Context
import app.config.Feature
import app.config.IdentifierType
import app.config.ServiceType
import app.core.AppLabelProvider
import app.ecom.ext.trackIfLogging
import app.network.NetworkClient
import network.NetworkClientBuilder
import analytics2.MetricReporter
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import java.util.Deque
import java.util.LinkedList
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import payment.PaymentSession

internal class AnalyticsTracker(
    private val context: Context,
    private val optionsRepository: SdkOptionsRepository,
    private val appDataRepository: PaymentSession,
    private val appNameUtil: AppLabelProvider,
    private val tracker: Tracker
) : MetricReporter {

    // Metrics tracked before the sinks are configured wait here
    private val pendingMetrics: Deque<MetricReporter.MetricEvent> = LinkedList()

    private fun initNetworkClient(networkClientBuilder: NetworkClientBuilder) {
        // The client and sink are built only when clickstream metrics are enabled by the system.
        // Otherwise nothing is added, and readiness depends on sinks already in the shared set.
        if (optionsRepository.isFeatureActiveBy(Feature.CLICKSTREAM_METRICS, EcomFeatureParam.ENABLED_BY_SYSTEM)) {
            val appId = optionsRepository.getServiceParam(ServiceType.SERVICE_CLICKSTREAM, IdentifierType.APP_ID)
            val uri = optionsRepository.getServiceParam(ServiceType.SERVICE_CLICKSTREAM, IdentifierType.URI)

            val client = NetworkClient.Builder(
                appId = appId,
                uri = uri,
                context = context
            ).configure(networkClientBuilder)
                .build()

            // A null label from the provider becomes an empty string.
            client.appLabel = appNameUtil.getAppLabel(optionsRepository.optionsConfig.appPackageName) ?: ""
            networkClient = client

            // Each successful call adds a sink to the shared set, which other instances then also
            // report to.
            sinks.add(
                ClickstreamSink(
                    networkClient = client,
                    options = optionsRepository,
                    appData = appDataRepository,
                    tracker = tracker
                )
            )
        }
    }

    private fun clearPending() {
    }

    /**
     * report() appends at the tail and pop() takes from the head, so events replay in the order
     * they were reported. With no sinks, every event is still popped, so the queue always ends
     * empty.
     */
    private fun flushPending() {
        if (pendingMetrics.isNotEmpty()) {
            while (pendingMetrics.isNotEmpty()) {
                val metric = pendingMetrics.pop()
                for (sink in sinks) {
                    sink.report(metric)
                }
            }
        }
    }

    override fun report(analyticMetric: MetricReporter.MetricEvent) {
        // Before configuration finishes, events are only queued. Afterwards they go straight to
        // each sink.
        if (!isReady) {
            pendingMetrics.add(analyticMetric)
        } else {
            for (sink in sinks) {
                sink.report(analyticMetric)
            }
        }
    }

    override fun configureNetworkClient(networkClientBuilder: NetworkClientBuilder) {
        // Any exception while building the client or sink is logged and swallowed, so readiness is
        // still computed and the queue is still flushed.
        runCatching { initNetworkClient(networkClientBuilder) }
            .onFailure {
                tracker.trackIfLogging(
                    options = optionsRepository,
                    event = "Exception while sending inner analytics",
                    exception = it,
                    priority = Tracker.LogPriority.INFO,
                    tag = "METRIC SENT"
                )
            }

        clearPending()
        // Readiness is decided after the init attempt, so a failed attempt still counts sinks
        // added earlier.
        isReady = sinks.isNotEmpty()
        flushPending()
    }


    private companion object {
        private var networkClient: NetworkClient? = null
        private val sinks: MutableSet<MetricReporter> = mutableSetOf()
        private var isReady: Boolean = false
    }


}
