/*
 * Backs the success status screen. It exposes order info from successful session-id results and
 * reports metrics when the view appears and disappears. It also plays a success sound once and
 * sends a status update to the payment flow API. The base view model delivers lifecycle events to
 * sendEvent and analytics markers to handleAnalyticalEvent. A close click resets the sound flag
 * and launches the base effect.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import analytics2.MetricReporter
import app.binding.StatusScreenMarker
import app.metrics.MetricEventName
import app.event.StatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.MediaPlayer
import metrics.MetricActionType
import metrics.MetricView
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.PaymentSession
import payment.result.Result
import store.ActionDispatcher
import ecom.ui.BaseViewModel
import ecom.ui.BaseViewModel.ViewEvent

class OperationStatusSuccessViewModel(
    appDataRepository: PaymentSession,
    reducer: ActionDispatcher,
    configRepository: SdkConfigRepository,
    private val ecomMetricUtil: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val mediaPlayer: MediaPlayer
) : BaseViewModel<ScreenCloseEvent>(
    configRepository,
    reducer
) {
    val sessionId = appDataRepository.observeErrorMessage()

    /**
     * Drops every non-success result, so orderInfo changes only when a session-id request
     * succeeds.
     */
    private val sessionIdResult = appDataRepository.observeSessionIdResult().filterIsInstance<Result.Success<SessionIdResponseBody>>()

    /**
     * Collected eagerly from construction; null until the first successful result arrives.
     */
    val orderInfo = sessionIdResult.map { it.data.orderInfo }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var mediaStarted = false

    override fun sendEvent(event: ViewEvent) {
        super.sendEvent(event)
        when(event){
            ViewEvent.OnStart -> {
                ecomMetricUtil.report(
                    MetricReporter.MetricEvent(MetricEventName.STATUS_SUCCESS_VIEW_APPEARED, MetricView.STATUS_VIEW, MetricActionType.LC)
                )
                // OnStart can fire again when the screen restarts; the flag limits the sound to
                // one play until a close click clears it.
                if (!mediaStarted) {
                    mediaPlayer.playSuccessSound()
                    mediaStarted = true
                }
            }
            // Pairs with the OnStart report, so each appearance and disappearance is recorded as a
            // lifecycle metric.
            ViewEvent.OnStop ->{
                ecomMetricUtil.report(
                    MetricReporter.MetricEvent(MetricEventName.STATUS_VIEW_DISAPPEARED, MetricView.STATUS_VIEW, MetricActionType.LC)
                )
            }
            else -> {}
        }
    }

    override fun handleAnalyticalEvent(event: StatusScreenMarker){
        // The status update runs in a main-dispatcher coroutine in viewModelScope rather than
        // directly in the caller.
        viewModelScope.launch(Dispatchers.Main) {
            when(event){
                StatusEvent.StatusViewResult -> merchantAnalyticRepository.updateStatus("Success")
            }
        }
    }

    fun onViewEvent(event: ScreenCloseEvent) {
        when (event) {
            is ScreenCloseEvent.OnCloseBtnClicked -> {
                // Reset so the success sound plays again if this view model shows the screen once
                // more.
                mediaStarted = false
                launchEffect()
            }
        }
    }
}
