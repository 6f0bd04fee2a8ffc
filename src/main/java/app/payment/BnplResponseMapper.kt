/*
 * Returns the BNPL payment plan body of an order screen response, or null when the response is
 * null.
 */
package app.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal fun BnplResponseMapper(response: OrderScreenDataResponse?) = response?.paymentPlanBnplResponseBody
