/*
 * Wraps an optional MonetaInformation in a response type that extends BaseResponse.
 */
package ru.drarerex.core.model.network

data class MonetaResult(
    val information: MonetaInformation?,
) : BaseResponse()
