// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api

sealed class PaymentResult(val localSessionId: String?) {
    class Success(localSessionId: String?) : PaymentResult(localSessionId)
    class Processing(localSessionId: String?) : PaymentResult(localSessionId)
    class Cancel(localSessionId: String?, val scenarioId: String? = null) : PaymentResult(localSessionId)
    class Error(localSessionId: String?, val merchantError: MerchantError?) : PaymentResult(localSessionId)
}
