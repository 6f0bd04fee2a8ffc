/*
 * Pairs a UI state with an optional selected card and an error flag, both empty by default.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class Outcome(
    val state: UiEvent,
    val selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null,
    val isError: Boolean = false
)
