// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.request

import spay.sdk.domain.model.FraudMonInfo

data class PayOnlineRequestBody(
    val sessionId: String?,
    val merchantLogin: String?,
    val paymentId: String?,
    val orderId: String?,
    val idemPotenceKey: String?,
    val saveCard: Boolean,
    val fraudMonInfo: FraudMonInfo?,
    val DynamicCvv: Any? = null,
    val DynamicWriteOffLimit: Any? = null,
    val sumBonuses: Any? = null,
)
