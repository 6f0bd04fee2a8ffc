// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response

sealed class ErrorEntity {
    object Unknown : ErrorEntity()
    object NoInternet : ErrorEntity()
    object TimeOut : ErrorEntity()
    object NotEnoughMoneyForPayment : ErrorEntity()
    data class ApiError(val errorCode: String, val description: String) : ErrorEntity()
    data class BadRequest(val errorCode: String?, val description: String?, val verdict: Any?) : ErrorEntity()
}
