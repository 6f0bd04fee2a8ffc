/*
 * Turns a Throwable from a network call into a PaymentError: lookup failures and timeouts by
 * exception type, a Retrofit HttpException by its status code, and anything else as Unknown with
 * no codes. The exception's message, possibly null, is passed on in every case.
 */
package app.error.mapping

import app.error.ErrorHandler
import payment.result.PaymentError
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ThrowableErrorMapper : ErrorHandler<Throwable> {
    /**
     * The first matching type wins; a Throwable matching none of the three gives Unknown(null,
     * null, message).
     */
    override fun map(error: Throwable): PaymentError = when (error) {
        is UnknownHostException -> PaymentError.HttpError.NoInternet(error.message)
        is SocketTimeoutException -> PaymentError.HttpError.Timeout(error.message)
        is HttpException ->
            when (error.code()) {
                // The value from code() is passed on as text, so 400 becomes "400".
                400 -> {
                    PaymentError.HttpError.BadRequest(
                        error.code().toString(),
                        error.message
                    )
                }

                // These statuses become ServiceUnavailable with null in the second slot, where
                // EcomApiErrorMapper puts the API error code.
                401, 404, 503 -> {
                    PaymentError.HttpError.ServiceUnavailable(
                        error.code().toString(),
                        null,
                        error.message
                    )
                }

                403, 408, 423, 429, 500 -> {
                    PaymentError.HttpError.UnknownApiResult(
                        error.code().toString(),
                        error.message
                    )
                }

                else -> {
                    // Unlisted statuses land here, e.g. 502 gives Unknown("502", null, message).
                    PaymentError.HttpError.Unknown(
                        error.code().toString(),
                        null,
                        error.message
                    )
                }


            }

        else -> PaymentError.HttpError.Unknown(null, null, error.message)
    }

    companion object {}
}
