/*
 * On resume, stores the result, sets the sign bit of label (1 becomes 0x80000001), then re-enters
 * owner.process, passing this continuation.
 */
package app.payment

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation(val owner: PaymentFlowStep, completion: ContinuationImpl) : ContinuationImpl(completion) {

    var source: PaymentFlowStep? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
