/*
 * Screen state that carries an SDK error from OTP creation. Equality and hash depend only on the
 * wrapped error, so separate instances holding equal errors compare equal.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

class HandleCreateOtpSdkError(
    val errorResponse: ErrorEntity
) : ScreenState2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleCreateOtpSdkError) return false
        if (errorResponse != other.errorResponse) return false

        return true
    }

    override fun hashCode(): Int {
        return errorResponse.hashCode()
    }

    override fun toString(): String {
        return "HandleCreateOtpSdkError(errorResponse=$errorResponse)"
    }
}
