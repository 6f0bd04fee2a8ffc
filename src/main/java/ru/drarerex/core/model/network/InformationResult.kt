/*
 * Response wrapper that adds one nullable Information payload to BaseResponse.
 */
package ru.drarerex.core.model.network

data class InformationResult(
    val information: Information?
) : BaseResponse()
