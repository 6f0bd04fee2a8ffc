/*
 * Holds the suspended state of a call to e on a RequestExecutor, with slots for the handler,
 * config and settings kept across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableRequest(
    private val owner: RequestExecutor,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var handler: RequestExecutor? = null
    var config: ConfigHolder? = null
    var settings: SettingsMarker? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Re-enters e with three nulls and this object, so the saved fields and label carry the
        // state.
        return owner.e(null, null, null, this)
    }
}
