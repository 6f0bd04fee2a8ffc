package modern.payments.ecomAndroid.domain.model.request

/**
 * Finishes a 3DS payment with the challenge's answer (cRes for 3DS 2, paRes for 3DS 1).
 */
data class Finish3dsPaymentRequestBody(
    val bankInvoiceId: String,
    val cRes: String? = null,
    val paRes: String? = null,
)
