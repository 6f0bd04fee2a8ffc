/*
 * Promo-code entry form texts plus a nullable minimum code length value.
 */
package ru.drarerex.core.model.network

data class PromoCodeForm(
    val title: String?,
    val subtitle: String?,
    val minPromoCodeValueLength: Int?
)
