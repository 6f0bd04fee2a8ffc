/*
 * Carries resumption state for SessionIdStore.handleSessionId. invokeSuspend saves the result,
 * sets the top bit of labelBits and calls handleSessionId again, passing itself.
 */
package app.payment

import spay.sdk.domain.model.response.SessionIdResponseBody

internal class SessionIdContinuation(
    val session: SessionIdStore,
) {

    var savedStore: SessionIdStore? = null
    var sessionIdBody: SessionIdResponseBody? = null
    var flag = false
    var result: Any? = null
    var labelBits = 0

    fun invokeSuspend(res: Any?): Any? {
        this.result = res
        labelBits = labelBits or Int.MIN_VALUE
        return session.handleSessionId(null, this)
    }

}
