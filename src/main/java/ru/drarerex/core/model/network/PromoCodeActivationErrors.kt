/*
 * Extends BaseResponse with an optional promo-code activation error that defaults to null.
 */
package ru.drarerex.core.model.network

data class PromoCodeActivationErrors(
    val error: PromoCodeActivationError? = null
) : BaseResponse()
