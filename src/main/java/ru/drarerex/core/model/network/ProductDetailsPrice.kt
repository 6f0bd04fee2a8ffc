/*
 * Holds a price with note, currencies and prefix; type defaults to null when omitted.
 */
package ru.drarerex.core.model.network

data class ProductDetailsPrice(
    val value: Int?,
    val note: String?,
    val currencies: List<CurrenciesType>?,
    val prefix: String?,
    val type: ProductDetailsPriceType? = null,
)
