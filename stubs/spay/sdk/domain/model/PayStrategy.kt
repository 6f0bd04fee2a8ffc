// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model

sealed class PayStrategy {
    object BasePay : PayStrategy()
    object PayWithBonuses : PayStrategy()
    object PayWithPaymentAccount : PayStrategy()
    object PayWithPartsOnly : PayStrategy()
    object PayWithBinding : PayStrategy()
}
