/*
 * Returns the card list body from the screen data, or null when the screen data is null.
 */
package app.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal suspend fun listOfCardsExtractor(screenData: OrderScreenDataResponse?): ListOfCardsResponseBody? {
    if (screenData != null) {
        return screenData.listOfCardsResponseBody
    }
    return null
}
