/*
 * Holds the suspended state of a PaymentFlowHandler.handle call: on resumption it stores the
 * result, sets the top bit of label and calls handle again, passing itself.
 */
package app.payment

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
    val handler: PaymentFlowHandler,
    completion: ContinuationImpl
): ContinuationImpl(completion) {
    var savedHandler: PaymentFlowHandler? = null
    var savedFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return handler.handle(null, false, this)
    }
}
