// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api

sealed class MerchantError(val description: String?) {
    class NoInternetConnection(description: String?) : MerchantError(description)
    class RequiredDataNotSent(description: String?) : MerchantError(description)
    class TimeoutException(description: String?) : MerchantError(description)
}
