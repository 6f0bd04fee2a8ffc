/*
 * Builds an OrderScreenOutcome from two events, always leaving its middle argument null.
 */
package app.payment

import spay.sdk.domain.model.OrderScreenOutcome

private class CombineOutcomesFunction() {

    suspend operator fun invoke(addEventValue: UiEvent?, event: UiEvent?) =
        OrderScreenOutcome(addEventValue, null, event)
}
