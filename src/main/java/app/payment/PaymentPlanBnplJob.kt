/*
 * Parses a plan response's offer text, pushes a non-null result's text to the owner's updater on
 * Dispatchers.IO, and returns the parsed offer.
 */
package app.payment

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class PaymentPlanBnplJob(
    private val owner: BnplViewModel2,
) {
    suspend fun run(body: PaymentPlanBnplResponseBody?): ParsedOfferText? =
        body?.offerText?.let { OfferTextParser.parse(it) }.also { offer ->
            offer?.let {
                this.owner.planTextUpdater.update(PaymentPlanText(it.text), kotlinx.coroutines.Dispatchers.IO)
            }
        }
}
