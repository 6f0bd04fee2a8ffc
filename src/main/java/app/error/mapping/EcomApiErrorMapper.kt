/*
 * Turns an EcomApiError into a PaymentError, choosing the subtype by whether errorCode and
 * description are empty; every branch uses info for the message and falls back to description only
 * when info is null.
 */
package app.error.mapping

import app.error.ErrorHandler
import modern.payments.ecomAndroid.domain.model.EcomApiError
import payment.result.PaymentError

class EcomApiErrorMapper : ErrorHandler<EcomApiError> {
    /**
     * Branches are tried in order, so the last one runs only for an empty errorCode with a
     * non-empty description, e.g. errorCode "", description "Declined", info null gives
     * SuccessfulError("", "Declined").
     */
    override fun map(error: EcomApiError): PaymentError = when {
        // With neither a code nor a description the result is Unknown, keeping the HTTP code and
        // the empty errorCode as they are.
        error.errorCode.isEmpty()
                && error.description.isNullOrEmpty() ->
            PaymentError.HttpError.Unknown(
                error.httpCode,
                error.errorCode,
                error.info ?: error.description
            )
        // Any non-empty code beats the description, and only the exact string "999" counts, so
        // "0999" falls to Unknown.
        error.errorCode.isNotEmpty() -> {
            when (error.errorCode) {
                "999" ->
                    PaymentError.HttpError.ServiceUnavailable(
                        error.httpCode,
                        error.errorCode,
                        error.info ?: error.description
                    )

                else ->
                    PaymentError.HttpError.Unknown(
                        error.httpCode,
                        error.errorCode,
                        error.info ?: error.description
                    )
            }
        }
        else ->
            PaymentError.SuccessfulErrorBase.SuccessfulError(
                error.errorCode,
                error.info ?: error.description ?: "No Error Description"
            )
    }

    companion object {}
}
