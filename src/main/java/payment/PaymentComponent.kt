package payment

import payment.state.StateStore

/**
 * Gets the SDK ready for a new payment: the state the last payment left is dropped, so its screen
 * is not shown again.
 */
internal class PaymentComponent(private val stateStore: StateStore) {
    fun prepare() = stateStore.setState(null)
}
