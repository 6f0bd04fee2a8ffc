// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response

sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T) : ContentResponse<T>()
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}
