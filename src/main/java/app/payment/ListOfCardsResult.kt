/*
 * Wraps a card list response body as one CardListResult variant.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class ListOfCardsResult(
    val listOfCardsResponseBody: ListOfCardsResponseBody
) : CardListResult()
