/*
 * Holds a product description's name and body text; either may be null.
 */
package ru.drarerex.core.model.network

data class ProductDescription(
    val name: String?,
    val body: String?,
)
