/*
 * Navigator action that carries the error response from OTP creation.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ShowCreateOtpSdkResultError(val errorResponse: ErrorEntity) : FiNavigatorAction()
