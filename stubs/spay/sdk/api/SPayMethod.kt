// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api

sealed class SPayMethod {
    object Default : SPayMethod()
    object WithBankInvoiceId : SPayMethod()
    object WithBonuses : SPayMethod()
    object WithPartPay : SPayMethod()
    object WithPaymentAccount : SPayMethod()
    object WithPhoneNumber : SPayMethod()
    object WithoutRefresh : SPayMethod()
    data class WithBinding(val bindingId: String?) : SPayMethod()
}
