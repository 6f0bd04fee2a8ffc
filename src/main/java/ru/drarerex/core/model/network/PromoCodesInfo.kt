/*
 * Holds optional title and body text for promo code information.
 */
package ru.drarerex.core.model.network

data class PromoCodesInfo(
    val title: String?,
    val body: String?,
)
