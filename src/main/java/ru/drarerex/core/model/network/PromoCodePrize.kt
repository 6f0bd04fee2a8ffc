/*
 * Holds a promo code prize's optional type, value text and expiry text.
 */
package ru.drarerex.core.model.network

data class PromoCodePrize(
    val type: PromoCodePrizeType?,
    val value: String?,
    val expiredAt: String?,
)
