/*
 * Runs a web view through the 3DS method step of a payment. The current order response is read
 * from the shared state store and turned into a MethodRequest, exposed as stateFlow, but only when
 * the method data, server transaction id and notification URL are all present. A StartTimer event
 * starts a 60-second countdown. The first reported URL that contains the notification URL sets
 * notificationReceived, cancels the timer and dispatches a redirect with hasRedirect = true; if
 * the timer runs out first, it dispatches one with hasRedirect = false. Web errors become a
 * failure dispatch unless the URL points at the callback host.
 */
package app.factories

import android.os.CountDownTimer
import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import environment.ConfigFlags
import app.event.ThreeDsSdkEvent
import metrics.MetricActionType
import app.metric.MetricErrorType
import analytics2.MetricReporter
import metrics.MetricView
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import ecom.ui.BaseViewModel
import ecom.ui.BaseViewModel.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher

class ThreeDsMethodViewModel(
    screenState: StateStore,
    private val reducer: ActionDispatcher,
    configRepository: SdkConfigRepository,
    private val ecomMetricUtil: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
) : BaseViewModel<
    WebNavigationAction,
    >(
    configRepository,
    reducer,
) {

    /**
     * Set once the notification URL is matched and never reset, so every later ProcessUrl event is
     * ignored and the success redirect goes out at most once.
     */
    private var notificationReceived = false

    /**
     * Only ThreeDSMethodWebView states pass the filter, so the value holds the last matching
     * response, or null if none arrived. The timer and the notification handler read this value.
     */
    private val orderResponse = screenState.state
        .map { it.peekContent() }
        .filterIsInstance<PaymentState.ThreeDSMethodWebView>()
        .map { it.paymentOrderResponseBody }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Gives up waiting for the 3DS method notification after 60 seconds
    private val timeoutTimer = object : CountDownTimer(60000, 1000) {
        // The per-second ticks are unused; only expiry matters.
        override fun onTick(millisUntilFinished: Long) {}

        // The metric is reported before the redirect. Passing hasRedirect = false
        // continues the flow without a method result. With no response yet, the transaction id
        // falls back to "".
        override fun onFinish() {
            ecomMetricUtil.report(
                MetricReporter.MetricEvent(
                    action = MetricErrorType.TIMER_TIMEOUT,
                    view = MetricView.WEB_VIEW,
                    actionType = MetricActionType.LC
                )
            )
            reducer.dispatch(
                PaymentHandle.Handle3dsMethodRedirect(
                    hasRedirect = false,
                    transactionId = orderResponse.value?.threeDSServerTransId ?: ""
                )
            )
        }
    }

    /**
     * Emits null when there is no response, and also when any required field is missing or empty.
     */
    val stateFlow = orderResponse.map {
        if (ConfigFlags.isEnabled) {
            // Fixed method data used while the flag is on
            MethodRequest(
                url = "",
                type = MethodType.THREEDSMETHOD,
                data = "eyJ0aHJlZURTU2VydmVyVHJhbnNJRCI6Ijk3MjU1Y2M3LTk2ODMtNDc4ZS1hOGY5LTcyZjA2YWUwMTU5OCIsImFjc1RyYW5zSUQiOiITFmZWFjZjYwYmM0YWE0OTQ2NmU4NzUxM2YxN2RjMyIsImNoYWxsZW5nZVdpbmRvd1NpemUiOiIwNSIsIm1lc3NhZ2VUeXBlIjoiQ1JlcSsIm1lc3NhZ2VWZXJzaW9uIjoiMi4xLjAifQ=="
            )
        } else {
            it?.threeDSMethodData?.let { data ->
                val threeDSServerTransId = it.threeDSServerTransId
                val notificationUrl = it.threeDSMethodNotificationUrl
                // Example: data "abc", trans id "t1", notification URL "n" and a null method URL
                // give a request with url ""; an empty notification URL gives null even with data
                // present.
                if (data.isNotEmpty() && !threeDSServerTransId.isNullOrEmpty() && !notificationUrl.isNullOrEmpty()) {
                    // The notification URL is required but not passed on; it is matched later in
                    // handleMethodNotification.
                    MethodRequest(url = it.threeDSMethodUrl ?: "", type = MethodType.THREEDSMETHOD, data = it.threeDSMethodData)
                } else {
                    null
                }
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Expects a ThreeDsSdkEvent, since any other marker makes the cast throw inside the coroutine.
     * Only ThreeDsSdkViewShown triggers a call.
     */
    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        viewModelScope.launch(Dispatchers.Default) {
            when (event as ThreeDsSdkEvent) {
                ThreeDsSdkEvent.ThreeDsSdkViewShown -> {
                    merchantAnalyticRepository.retryPayment()
                }
                else -> {

                }
            }
        }
    }

    override fun handleEvent(event: WebNavigationAction) {
        when (event) {
            is WebNavigationAction.ProcessUrl -> {
                if (notificationReceived) return
                // The repository call runs on Dispatchers.Default, while the notification or error
                // handling below runs at once on the caller's thread, so the two are not ordered
                // against each other.
                viewModelScope.launch(Dispatchers.Default) {
                    if (event.error == null) {
                        merchantAnalyticRepository.checkThreeDsStatus()
                    } else {
                        merchantAnalyticRepository.onPause()
                    }
                }
                if (event.error == null) {
                    handleMethodNotification(event.url)
                } else {
                    handleWebError(event.error, event.url)
                }
            }
            is WebNavigationAction.StartTimer -> {
                // The countdown begins only when the view sends this event, not when the view
                // model is built.
                timeoutTimer.start()
            }
            else -> {
            }
        }
    }

    /**
     * Errors on any URL containing the callback host are dropped. Any other error becomes a
     * WhilePayment failure carrying the numeric code as text, so code -2 becomes "-2", along with
     * the description.
     */
    private fun handleWebError(error: WebResourceError?, url: String?) {
        if (error != null) {
            if (url != null && url.contains("https://callback-host.example")) {
                return
            }
            reducer.dispatch(
                PaymentHandle.HandleException(
                    PaymentState.ErrorState.FailureState.WhilePayment(
                        error = PaymentError.HttpError.WebError(
                            error.errorCode.toString(),
                            error.description?.toString()
                        )
                    )
                )
            )
        }
    }

    private fun handleMethodNotification(url: String?) {
        // The check is a substring match, so a reported URL that contains the notification URL
        // anywhere counts. If there is no response or no notification URL, nothing happens and the
        // timer keeps running.
        orderResponse.value?.threeDSMethodNotificationUrl?.let { threeDSMethodNotificationUrl ->
            if (url != null && url.contains(threeDSMethodNotificationUrl)) {
                notificationReceived = true
                // Cancelling stops onFinish from dispatching a second redirect with
                // hasRedirect = false.
                timeoutTimer.cancel()
                reducer.dispatch(
                    PaymentHandle.Handle3dsMethodRedirect(
                        hasRedirect = true,
                        transactionId = this.orderResponse.value?.threeDSServerTransId ?: ""
                    )
                )
            }
        }
    }

    // No ViewModelStore holds this view model, so onCleared never runs; the screen's destroy
    // cancels the timer instead.
    override fun sendEvent(event: ViewEvent) {
        super.sendEvent(event)
        // Every event is still forwarded to the base class first; only OnDestroy adds the timer
        // cancel.
        if (event == ViewEvent.OnDestroy) timeoutTimer.cancel()
    }

    /**
     * Only one type exists, so every MethodRequest built here uses THREEDSMETHOD.
     */
    enum class MethodType(val paramName: String) {
        THREEDSMETHOD("threeDSMethodData")
    }

    /**
     * data is nullable by type, but here it is only set after the method data was checked
     * non-empty, or from the fixed string.
     */
    class MethodRequest(val url: String, val type: MethodType, val data: String?)
}
