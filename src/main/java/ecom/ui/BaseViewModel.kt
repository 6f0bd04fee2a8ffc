/*
 * Base view model that records the latest lifecycle ViewEvent in a StateFlow and routes screen
 * actions through setEvent to handleEvent. Subclasses can dispatch PaymentHandle.HandleCloseAction
 * to the ActionDispatcher through launchEffect. The branches of sendEvent are all empty here, so
 * subclasses override it to react to lifecycle events.
 */
package ecom.ui

import store.ActionDispatcher
import androidx.lifecycle.ViewModel
import app.binding.StatusScreenMarker
import androidx.lifecycle.viewModelScope
import app.payment.api.SdkConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.handle.PaymentHandle

abstract class BaseViewModel<ActionEvent : Any> constructor(
    private val configRepository: SdkConfigRepository,
    private val reducer: ActionDispatcher,
) : ViewModel() {

    /**
     * As a StateFlow it drops a value equal to the current one and gives slow collectors only the
     * latest, so a quick OnPause then OnResume may reach them as OnResume alone.
     */
    private val mutableEvents = MutableStateFlow<ViewEvent?>(null)
    val events = mutableEvents.asStateFlow()

    /**
     * Passes viewModelScope; any coroutine launched in it is cancelled when this view model is
     * cleared.
     */
    protected fun launchEffect() {
        reducer.dispatch(PaymentHandle.HandleCloseAction(viewModelScope))
    }

    sealed class ViewEvent {

        data object OnCreate : ViewEvent()

        data object OnDestroy : ViewEvent()

        data object OnPause : ViewEvent()

        data object OnResume : ViewEvent()

        data object OnStart : ViewEvent()

        data object OnStop : ViewEvent()
    }

    /** A screen's action; each view model handles the events of its screen. */
    open fun handleEvent(event: ActionEvent) = Unit

    fun setEvent(event: ActionEvent) = handleEvent(event)

    /** A screen's analytics marker (shown, clicked), reported by the view models that send metrics. */
    open fun handleAnalyticalEvent(event: StatusScreenMarker) = Unit

    open fun sendEvent(event: ViewEvent) {
        mutableEvents.value = event
        when (event) {
            ViewEvent.OnCreate -> { /* skip */ }
            ViewEvent.OnDestroy -> { /* skip */ }
            ViewEvent.OnPause -> { /* skip */ }
            ViewEvent.OnResume -> { /* skip */ }
            ViewEvent.OnStart -> { /* skip */ }
            ViewEvent.OnStop -> { /* skip */ }
        }
    }
}
