/*
 * Builds a pay-online request from the stored merchant data, the current session id, the shared
 * payment state and the chosen tool. It then runs the pay-online use case with that request on the
 * IO dispatcher.
 */
package app.payment

import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

suspend fun PaymentSdkViewModelImpl.PayOnlineRequestSender(tool: ListOfCardsResponseBody.PaymentToolInfo.Tool, loadingState: DynamicPaymentParams?, saveCard: Boolean){
    val savedMerchantData = this.merchantData()
    val repo = this@PayOnlineRequestSender.payOnlineUseCase
    val authorization = savedMerchantData.authorization
    val sessionId = sessionIdState.asStateFlow().value.sessionId
    // paymentState must be a PaymentStateData; the idempotence key and fraud info are read from it
    // at the moment of the call.
    val idempotenceCard = (paymentState as PaymentStateData).idempotenceKey
    val paymentId = tool.paymentId
    val orderId = savedMerchantData.orderId
    val merchantLoging = savedMerchantData.merchantLogin
    val total = (paymentState as PaymentStateData).fraudMonInfo
    // With no dynamic parameters, both the dynamic CVV and the write-off limit are sent as null.
    val dynamicCvv = loadingState?.dynamicCvv
    val dynamicWriteOffLimit = loadingState?.dynamicWriteOffLimit
    PayOnlineRequestBody(
        sessionId = sessionId,
        merchantLogin = merchantLoging,
        paymentId = paymentId,
        orderId = orderId,
        idemPotenceKey = idempotenceCard,
        saveCard = saveCard,
        fraudMonInfo = total,
        DynamicCvv = dynamicCvv,
        DynamicWriteOffLimit = dynamicWriteOffLimit
    ).apply {
        // Inside apply, this is the request body just built, so the request pairs the merchant's
        // authorization with it.
        repo.execute(PayOnlineRequest(authorization, this), kotlinx.coroutines.Dispatchers.IO)
    }
}
