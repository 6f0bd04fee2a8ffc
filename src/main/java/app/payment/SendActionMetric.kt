/*
 * When invoked, logs the event's action label and the params map at info level under the Timber
 * tag "METRIC SENT"; logging is all it does.
 */
package app.payment

import java.util.LinkedHashMap
import timber.log.Timber

internal class SendActionMetric(
    private val event: AnalyticsEvent,
    private val params: LinkedHashMap<String, String>
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {

    private fun logMetric() {
        Timber.tag("METRIC SENT").i("action : ${event.action.label()}, $params")
    }

    override fun invoke() {
        logMetric()
    }

}
