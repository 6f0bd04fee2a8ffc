// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.request

data class SdkAuthRequestBody(
    val paymentFlowStateChanged: String?,
    val deviceId: String?,
    val appInvoiceId: String?,
    val mobileSdkData: String?,
    val orderId: String?,
    val merchantLogin: String?,
    val appPackage: String?,
    val authMethod: String?,
) {
    enum class AuthMethod(val value: String) { SBOL("SBOL") }
}
