/*
 * Only paymentToken is required; initiateBankInvoiceId may be omitted and then stays null.
 */
package modern.payments.ecomAndroid.domain.model.response

data class PaymentTokenResponseBody(
    val paymentToken: String,
    val initiateBankInvoiceId: String? = null
)
