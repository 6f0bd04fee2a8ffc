/*
 * Holds the suspended state of a call to StateEmitter.emit and calls emit again with itself when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation6(
    private val owner: StateEmitter,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits. For example, label 2 becomes
        // -2147483646.
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
