// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model

data class BiometricSuggestionModel(
    val title: String,
    val message: String,
    val negativeButtonText: String,
    val positiveButtonText: String,
)
