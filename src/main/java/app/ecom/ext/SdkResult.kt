/*
 * Maps an internal request state to the public SDK result type.
 */
package app.ecom.ext

import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig.EcomSdkResult
import payment.result.RequestState

// Маппинг состояния запроса в публичный результат SDK
@Suppress("CyclomaticComplexMethod")
internal fun RequestState.toSdkResult(): EcomSdkResult {
    if (this == RequestState.Canceled) {
        return EcomSdkResult.Cancel()
    } else if (this == RequestState.Processing) {
        return EcomSdkResult.Waiting()
    } else if (this == RequestState.Success) {
        return EcomSdkResult.Success()
    } else if (this is RequestState.Failure) {
        // Failure copies the HTTP code, error code and description from its nested error.
        return EcomSdkResult.Error(error.error.httpCode, error.error.errorCode, error.error.description)
    } else {
        // Any other RequestState throws instead of returning a result.
        throw NoWhenBranchMatchedException()
    }
}
