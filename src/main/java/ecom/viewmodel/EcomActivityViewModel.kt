/*
 * Exposes bottom-sheet visibility to the UI and turns thrown errors into both a metric and a
 * payment action. A private boolean flow feeds a StateFlow of Event wrappers. reportException
 * reports the error's text and stack trace before dispatching through the injected
 * ActionDispatcher.
 */
package ecom.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import analytics2.MetricReporter
import metrics.MetricActionType
import metrics.SessionIdMethod
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.state.PaymentState
import store.ActionDispatcher
import java.io.PrintWriter
import java.io.StringWriter

internal class EcomActivityViewModel(
    private val reducer: ActionDispatcher,
    private val ecomMetricUtil: MetricReporter,
) : ViewModel() {

    private val sheetVisible = MutableStateFlow(true)

    /**
     * Each visibility value is wrapped in a new Event. The flow reads null until a subscriber
     * starts collection, and upstream collection stops when the last subscriber leaves.
     */
    val bottomSheetShowEvent =
        sheetVisible.mapLatest { Event(it) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    init {
        sheetVisible.value = true
    }

    fun reportException(exception: Throwable) {
        // The stack trace is captured as text so it can travel in the metric's string map.
        val sw = StringWriter()
        exception.printStackTrace(PrintWriter(sw))
        val exceptionAsString = sw.toString()
        val exceptionMapProperties = mapOf(
            "Exception" to exception.toString(),
            "StackTrace" to exceptionAsString
        )
        ecomMetricUtil.report(
            analyticMetric = MetricReporter.MetricEvent(
                action = SessionIdMethod.EX_PAY,
                actionType = MetricActionType.EX,
                actionParams = exceptionMapProperties
            )
        )
        // After the metric is sent, the exception becomes an uncaught-failure state whose message
        // may be null, and this state goes to the dispatcher.
        val uncaughtException = PaymentState.ErrorState.FailureState.UncaughtException(
            error = PaymentError.ErrorWithDetails.Unknown("1", exception.message)
        )
        reducer.dispatch(PaymentHandle.HandleException(uncaughtException))
    }
}
