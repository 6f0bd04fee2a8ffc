/*
 * Keeps the resume state for a suspended selectPaymentTool call, with label and saved values as
 * fields. invokeSuspend stores the incoming result and re-enters selectPaymentTool with a null
 * tool, false and this object.
 */
package app.payment

import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class CardSelectionContinuation(val viewModel: SeamlessAuthViewModel) {
    var label = 0
    var sourceViewModel: SeamlessAuthViewModel? = null
    var selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null
    var merchantData: MerchantData? = null
    var savedText: String? = null
    var state: String? = null
    var forceAuth: Boolean = false
    var getReceiptWithResultHolder: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.getReceiptWithResultHolder = result
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. label 1
        // becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.selectPaymentTool(null, false, this)
    }
}
