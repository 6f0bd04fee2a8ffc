// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api.model

import android.app.Activity
import spay.sdk.api.PaymentResult

data class SPaymentRequest(
    val activity: Activity,
    val apiKey: String?,
    val bankInvoiceId: String?,
    val orderId: String?,
    val merchantName: String?,
    val redirectUrl: String?,
    val phoneNumber: String?,
    val resultHandler: (PaymentResult) -> Unit,
)
