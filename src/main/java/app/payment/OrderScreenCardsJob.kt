/*
 * Extracts the cards response body from an order-screen response, or yields null when the response
 * is null.
 */
package app.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse

class OrderScreenCardsJob {
    suspend fun run(response: OrderScreenDataResponse?): Any? = response?.listOfCardsResponseBody
}
