/*
 * Holds the current payment state in a MutableStateFlow, exposed read-only, starting as
 * Event(null).
 */
package payment.state

import android.util.Log
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateHandler : StateStore {
    private val mutableState = MutableStateFlow(Event<PaymentState?>(null))
    override val state: StateFlow<Event<PaymentState?>> = mutableState.asStateFlow()

    /**
     * Logs the new state, then wraps it in a fresh Event before publishing.
     */
    override fun setState(state: PaymentState?) {
        Log.d("StateHandler", state.toString())
        mutableState.value = Event(state)
    }
}
