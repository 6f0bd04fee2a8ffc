/*
 * Holds three image strings, logo, small and card; each may be null.
 */
package ru.drarerex.core.model.network

data class ProductDetailsImages(
    val logo: String?,
    val small: String?,
    val card: String?,
)
