/*
 * Records the result passed to invokeSuspend, sets label's top bit, and re-enters the delegate's
 * requestData with itself as the continuation.
 */
package app.payment

class ApiCallContinuation(
    private val apiDelegate: PaymentFlowStep,
) {
    var step: PaymentFlowStep? = null
    var result: Any? = null
    var label: Int = 0
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return apiDelegate.requestData(
            null,
            this,
        )
    }
}
