/*
 * Extends BaseResponse with one required Information value, and data class equality compares only
 * that value.
 */
package ru.drarerex.core.model.network

data class ErrorInformation(
    val information: Information,
) : BaseResponse()
