/*
 * Activation result holding a single nullable promo-code id value.
 */
package ru.drarerex.core.model.network

data class PromoCodeActivationResponse(
    val promoCodeId: Long?
)
