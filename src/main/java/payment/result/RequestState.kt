/*
 * Models a request's lifecycle as three singleton states plus a failure that carries an error
 * state.
 */
package payment.result

import payment.state.PaymentState

sealed class RequestState {
    data object Processing : RequestState()
    data object Success : RequestState()
    data object Canceled : RequestState()
    /**
     * Not a data class, so two Failure instances compare by identity.
     */
    class Failure(val error: PaymentState.ErrorState) : RequestState()
}
