// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model

data class OrderScreenOutcome(
    val listCardsOutcome: Any?,
    val bnplOutcome: Any?,
    val spasiboOutcome: Any?,
    val isLoading: Boolean = false,
    val isNetworkError: Boolean = false,
)
