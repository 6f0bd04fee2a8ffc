/*
 * Holds the suspended state of a call to f on a ResponseOwner and calls that function again,
 * passing null and itself, whenever it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation2(
    private val host: ResponseOwner,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var owner: ResponseOwner? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the top bit. For example, label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return host.f(null, this)
    }
}
