/*
 * Holds the saved state of a suspended loadCards call and re-enters that call when resumed.
 */
package app.payment

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.request.ListOfCardsRequestBody

// Continuation state holder for PaymentFlowStep.loadCards.
internal class ListOfCardsSuspendImpl(
    val repository: PaymentFlowStep,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    /**
     * Set from the resumption result before loadCards is re-entered.
     */
    var result: Any? = null

    /**
     * Resume position within loadCards; invokeSuspend always sets its top bit before re-entry.
     */
    var label: Int = 0
    var cachedRepository: PaymentFlowStep? = null
    var requestBody: ListOfCardsRequestBody? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Passes this object as the continuation and null for the body argument, so the call uses
        // the state saved here.
        return repository.loadCards(null, this)
    }
}
