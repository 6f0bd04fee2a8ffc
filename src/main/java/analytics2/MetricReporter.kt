/*
 * Defines the contract for sending metric events: implementations receive each MetricEvent through
 * report, and can optionally override a network client builder hook, which does nothing by
 * default.
 */
package analytics2

import metrics.MetricAction
import metrics.MetricActionStatus
import metrics.MetricActionType
import metrics.MetricView
import network.NetworkClientBuilder

interface MetricReporter {
    fun report(analyticMetric: MetricEvent)

    fun configureNetworkClient(networkClientBuilder: NetworkClientBuilder) {}

    data class MetricEvent(
        val action: MetricAction,
        val view: MetricView? = MetricView.NONE,
        val actionType: MetricActionType,
        val actionStatus: MetricActionStatus? = null,
        val actionParams: Map<String, String>? = null,
        val httpCode: Int? = null,
        val errorCode: String? = null,
        val parsingError: String? = null
    ) {
        fun buildKey(): String {
            // Joins the action type code, the status code (an empty string when the status is
            // null) and the action value with no separator; for example, "A", "S" and "x" give
            // "ASx".
            return StringBuilder().append(actionType.code)
                .append(actionStatus?.code.orEmpty())
                .append(action.actionValue).toString()
        }
    }
}
