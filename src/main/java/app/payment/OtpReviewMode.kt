/*
 * A FraudMonCheckMode that hands its FraudMonCheckResult to the superclass and returns that same
 * object from fraudMonCheckResult.
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class OtpReviewMode(
    private val fraudMonCheckResultParams: FraudMonCheckResult
) : FraudMonCheckMode(fraudMonCheckResultParams) {

    override fun fraudMonCheckResult(): FraudMonCheckResult {
        return fraudMonCheckResultParams
    }
}
