/*
 * Pulls paymentPlanBnplResponseBody from an optional order screen response; a null response gives
 * null.
 */
package app.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class BnplPaymentPlanExtractor(private val response: OrderScreenDataResponse?) {
    fun extract() = response?.paymentPlanBnplResponseBody
}
