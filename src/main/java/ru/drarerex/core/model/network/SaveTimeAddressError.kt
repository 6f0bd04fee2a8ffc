/*
 * Error response carrying an optional message, built on BaseResponse.
 */
package ru.drarerex.core.model.network

data class SaveTimeAddressError(
    val message: SaveTimeAddressMessage?,
) : BaseResponse()
