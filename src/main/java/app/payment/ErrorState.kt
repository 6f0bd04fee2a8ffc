/*
 * Error case of ApiResult that wraps an ErrorEntity and prints as Error(...).
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

internal data class ErrorState(val sPayApiError: ErrorEntity) : ApiResult() {
    override fun toString(): String = "Error(sPayApiError=$sPayApiError)"
}
