/*
 * Abstract type built with a fraud check result; subclasses must supply fraudMonCheckResult().
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

abstract class FraudMonCheckMode(fraudMonCheckResult: FraudMonCheckResult) {
    abstract fun fraudMonCheckResult(): FraudMonCheckResult
}
