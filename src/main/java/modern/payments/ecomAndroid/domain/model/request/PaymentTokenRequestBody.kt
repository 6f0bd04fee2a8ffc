/*
 * Carries the session and order identifiers for a payment token request, with optional merchant
 * login, binding id and encrypted card data, all defaulting to null.
 */
package modern.payments.ecomAndroid.domain.model.request

data class PaymentTokenRequestBody(
    val sessionId: String,
    val merchantLogin: String? = null,
    val orderId: String,
    val bindingId: String? = null,
    val encryptedCardData: String? = null
) {
    data class FraudMonInfo(
        val resolution: String
    ) {
        companion object {
            const val UNKNOWN = "UNKNOWN"
            const val CONFIRMED_FRAUD = "CONFIRMED_FRAUD"
            const val CONFIRMED_GENUINE = "CONFIRMED_GENUINE"
        }
    }
}
