package app.metric

import metrics.MetricAction

/** The SDK's own failures reported as metrics (the 3DS method page that never answered). */
enum class MetricErrorType : MetricAction {
    TIMER_TIMEOUT;

    override val actionValue: String get() = name
}
