/*
 * Suspend lambda that pairs two card list results into an OrderScreenOutcome, leaving its third
 * value null.
 */
package app.payment

import spay.sdk.domain.model.OrderScreenOutcome

internal val OrderScreenOutcomeCombiner: suspend (CardListResult, CardListResult) -> OrderScreenOutcome =
    { one, two ->
        OrderScreenOutcome(
            one,
            two,
            null,
        )
    }
