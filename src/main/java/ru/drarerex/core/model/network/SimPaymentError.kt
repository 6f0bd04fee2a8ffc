/*
 * Error response that carries a non-null payment result as its information.
 */
package ru.drarerex.core.model.network

data class SimPaymentError(
    val information: SimPaymentResult,
) : BaseResponse()
