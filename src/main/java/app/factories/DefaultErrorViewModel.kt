/*
 * Runs the error status screen. It exposes the latest failure state from the shared StateStore and
 * an error message from the session. Lifecycle events report appear and disappear metrics, and the
 * first start plays the error sound. When the status view result event arrives, it sends a failure
 * status string to the payment flow API. A close click re-arms the sound and calls launchEffect.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import app.event.StatusEvent
import metrics.MetricActionType
import app.metrics.MetricEventName
import analytics2.MetricReporter
import metrics.MetricView
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import ecom.ui.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.MediaPlayer
import payment.PaymentSession
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher

class DefaultErrorViewModel(
    reducer: ActionDispatcher,
    screenState: StateStore,
    configRepository: SdkConfigRepository,
    appDataRepository: PaymentSession,
    private val metricUtil: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val mediaPlayer: MediaPlayer,
) :
    BaseViewModel<CloseButtonEvent>(configRepository, reducer) {

    /**
     * Non-failure states are dropped, so the value holds the last FailureState seen, or null
     * before any arrives. WhileSubscribed means the store is only collected while something
     * collects this flow.
     */
    private val stateFlow: StateFlow<PaymentState.ErrorState.FailureState?> =
        screenState.state
            .map { it.peekContent() }
            .filterIsInstance<PaymentState.ErrorState.FailureState>()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val dataFlow: StateFlow<String> = appDataRepository.observeErrorMessage()

    val state
        get() = stateFlow

    // The error sound is played once until the close button resets this flag
    private var errorShown = false

    val data
        get() = dataFlow

    /**
     * The status update runs in a coroutine on viewModelScope, so it is cancelled if the ViewModel
     * is cleared first.
     */
    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        viewModelScope.launch {
            when (event as StatusEvent) {
                StatusEvent.StatusViewResult -> {
                    // The string embeds the current failure state's text form. If no FailureState
                    // has been collected yet, it reads "Fail null".
                    merchantAnalyticRepository.updateStatus("Fail ${state.value}")
                }
            }
        }
    }

    override fun sendEvent(event: BaseViewModel.ViewEvent) {
        // Base handling runs first for every event, and only OnStart and OnStop add anything here.
        super.sendEvent(event)
        when (event) {
            BaseViewModel.ViewEvent.OnStart -> {
                metricUtil.report(
                    MetricReporter.MetricEvent(
                        MetricEventName.STATUS_ERROR_VIEW_APPEARED,
                        MetricView.STATUS_VIEW,
                        MetricActionType.LC
                    )
                )
                // OnStop does not clear the flag. Stopping and restarting the screen reports the
                // appear metric again but stays silent until a close click resets it.
                if (errorShown.not()) {
                    mediaPlayer.playErrorSound()
                    errorShown = true
                }
            }
            BaseViewModel.ViewEvent.OnStop -> {
                metricUtil.report(
                    MetricReporter.MetricEvent(
                        MetricEventName.STATUS_VIEW_DISAPPEARED,
                        MetricView.STATUS_VIEW,
                        MetricActionType.LC
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Only CloseButtonClicked is acted on. The flag is cleared before launchEffect so the next
     * OnStart plays the sound again.
     */
    override fun handleEvent(event: CloseButtonEvent) {
        if (event is CloseButtonEvent.CloseButtonClicked) {
            errorShown = false
            launchEffect()
        }
    }
}
