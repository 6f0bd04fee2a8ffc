/*
 * Runs the loading screen shown while a JustASecond 3DS state is current. It exposes that state
 * from the shared StateStore and the session's error message. When the LoadingViewShown event
 * arrives, it calls onPaymentSuccess on the payment flow API.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import app.event.LoadingEvent
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import ecom.ui.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import payment.PaymentSession
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher

class LoadingViewModel(
    screenState: StateStore,
    appDataRepository: PaymentSession,
    configRepository: SdkConfigRepository,
    reducer: ActionDispatcher,
    private val merchantAnalyticRepository: PaymentFlowApi,
) : BaseViewModel<Any>(configRepository, reducer) {

    /**
     * Eagerly starts collecting at construction and keeps going for the ViewModel's lifetime. The
     * default JustASecond() means the value is never null, even before the store emits one. Other
     * state types are filtered out, so the last JustASecond stays current.
     */
    private val stateFlow: StateFlow<PaymentState.ThreeDsEvent.JustASecond> =
        screenState.state
            .map { it.peekContent() }
            .filterIsInstance<PaymentState.ThreeDsEvent.JustASecond>()
            .map { it }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                PaymentState.ThreeDsEvent.JustASecond()
            )

    private val dataFlow: StateFlow<String> = appDataRepository.observeErrorMessage()

    val state
        get() = stateFlow

    val data
        get() = dataFlow

    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        // The call runs in a coroutine on viewModelScope and is cancelled if the ViewModel is
        // cleared before it runs.
        viewModelScope.launch {
            when (event as LoadingEvent) {
                LoadingEvent.LoadingViewShown -> {
                    merchantAnalyticRepository.onPaymentSuccess()
                }
            }
        }
    }
}
