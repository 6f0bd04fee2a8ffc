/*
 * Keeps the merchant, request, card, token and contact fields plus the latest result between
 * resumptions; invokeSuspend records the result, sets labelBits' top bit and re-enters sendCards
 * with itself as the continuation.
 */
package app.payment

import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.ListOfCardsRequestBody

class SendCardsContinuation(
    private val owner: SpayViewModel,
) {
    var merchant: MerchantData? = null
    var request: ListOfCardsRequestBody? = null
    var body: Any? = null
    var cardId: String? = null
    var token: String? = null
    var phone: String? = null
    var email: String? = null
    var result: Any? = null
    var labelBits: Int = 0
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.sendCards(
            null,
            null,
            this,
        )
    }
}
