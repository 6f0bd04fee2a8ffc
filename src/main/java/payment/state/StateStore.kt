/*
 * Contract for reading and replacing the current payment state; null means no state.
 */
package payment.state

import event.Event
import kotlinx.coroutines.flow.StateFlow

interface StateStore {
    val state: StateFlow<Event<PaymentState?>>
    fun setState(state: PaymentState?)
}
