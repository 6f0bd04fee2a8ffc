package modern.payments.ecomAndroid.domain.model.request

/**
 * Creates the payment order from the token the gateway issued for the card.
 */
data class PaymentOrderRequestBody(
    val paymentToken: String,
    val initiateBankInvoiceId: String? = null,
)
