/*
 * Keeps the suspended state of a ResponseOwner.load call: on resumption it stores the result, sets
 * the top bit of label and calls load again, passing itself.
 */
package app.payment

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GoContinuation(
    val owner: ResponseOwner,
    completion: ContinuationImpl
): ContinuationImpl(completion) {
    var savedOwner: ResponseOwner? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
