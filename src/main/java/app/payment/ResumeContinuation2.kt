/*
 * Resumes ResponseOwner.process after suspension: invokeSuspend stores the result, sets the top
 * bit of label, then calls process again with null and this continuation.
 */
package app.payment

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation2(
    private val source: ResponseOwner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var owner: ResponseOwner? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return source.process(null, this)
    }
}
