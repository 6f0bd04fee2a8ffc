/*
 * Debounces analytics actions and hands them through a buffered channel to the collecting
 * callback. sendMetric builds an event and, under a lock on the manager, schedules its send 300 ms
 * later. If the event equals the previous one, it cancels that send when still pending and raises
 * the repeat count. Otherwise it resets the count. collectMetrics drains the channel and passes
 * each event with its count to the callback. Both calls return at once when the setup config has
 * no metric callback.
 */
package modern.payments.ecomAndroid.api.analytic

import app.payment.api.SdkConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modern.payments.ecomAndroid.api.analytic.model.AnalyticalEvent

internal class MerchantAnalyticManagerImpl(
    private val configRepository: SdkConfigRepository
) : MerchantAnalyticManager {

    private val analyticalEventChannel: Channel<Pair<AnalyticalEvent, Int>> by lazy {
        Channel<Pair<AnalyticalEvent, Int>>(Channel.BUFFERED)
    }

    /**
     * Read once on first use, so a metric callback set in the config afterwards is never seen by
     * this manager.
     */
    private val isMetricsNotNeeded by lazy { configRepository.setupConfig.metricCallback == null }
    private var sendCoroutine: Job? = null

    private var temporaryAnalyticalEvent: AnalyticalEvent? = null
    private var duplicationCounter = DUPLICATION_COUNTER_INITIAL

    private fun CoroutineScope.sendWithDelay(
        analyticalEvent: AnalyticalEvent,
        duplicationCounter: Int
    ): Job = launch(Dispatchers.Default) {
        delay(300L)
        analyticalEventChannel.send(analyticalEvent to duplicationCounter)
    }

    /**
     * Suspends while waiting on the channel, so the caller's coroutine stays busy for as long as
     * it collects.
     */
    override suspend fun collectMetrics(callback: ((Pair<AnalyticalEvent, Int>) -> Unit)?) {
        if (isMetricsNotNeeded) return

        for (event in analyticalEventChannel) {
            callback?.invoke(event)
        }
    }

    override suspend fun sendMetric(
        action: Action,
        httpCode: Int?,
        errorCode: String?,
        description: String?
    ) {
        if (isMetricsNotNeeded) return

        val analyticalEvent = AnalyticalEvent(
            action = action.getActionValue(),
            httpCode = httpCode,
            errorCode = errorCode,
            description = description
        )

        withContext(Dispatchers.Default) {
            synchronized(this@MerchantAnalyticManagerImpl) {
                // A repeated event replaces the still pending send of the previous one
                when (temporaryAnalyticalEvent) {
                    analyticalEvent -> sendCoroutine?.cancel("Metric is duplicated")
                    else -> duplicationCounter = DUPLICATION_COUNTER_INITIAL
                }
                // Example: three equal events 100 ms apart produce counts 1, 2 and 3, and only the
                // last send (count 3) is delivered. A different event then resets the count to 0,
                // so it is sent with 1.
                duplicationCounter++
                sendCoroutine =
                    sendWithDelay(analyticalEvent = analyticalEvent, duplicationCounter = duplicationCounter)
                temporaryAnalyticalEvent = analyticalEvent
            }
        }
    }

    companion object {
        private const val DUPLICATION_COUNTER_INITIAL = 0
    }
}
