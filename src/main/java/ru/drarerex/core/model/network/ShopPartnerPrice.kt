/*
 * Holds a price value as text and an optional list of currencies.
 */
package ru.drarerex.core.model.network

data class ShopPartnerPrice(
    val value: String?,
    val currencies: List<ProductPriceCurrency>?,
)
