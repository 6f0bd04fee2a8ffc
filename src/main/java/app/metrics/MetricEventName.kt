package app.metrics

import metrics.MetricAction

/** The status screens' metrics: a success or error status shown, the status screen left. */
enum class MetricEventName : MetricAction {
    STATUS_ERROR_VIEW_APPEARED, STATUS_SUCCESS_VIEW_APPEARED, STATUS_VIEW_DISAPPEARED;

    override val actionValue: String get() = name
}
