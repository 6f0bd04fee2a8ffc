/*
 * Wraps an optional Information value in a BaseResponse subtype.
 */
package ru.drarerex.core.model.network

data class ProductInformation(
    val information: Information?
) : BaseResponse()
