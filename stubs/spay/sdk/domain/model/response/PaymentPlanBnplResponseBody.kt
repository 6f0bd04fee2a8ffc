// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.GraphBnpl

data class PaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl?, val offerText: String?)
