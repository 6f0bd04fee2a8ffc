// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response.spasibo

data class SpasiboBonusesResponseBody(val precalculateBonusesInfo: Any?)
