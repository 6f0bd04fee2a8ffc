/*
 * Order-screen event carrying an SPay API error and a PayInFull value.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ErrorWithBnplEnabled(val sPayApiError: ErrorEntity, val payInFull: PayInFull) : OrderScreenEvent()
