/*
 * Holds a list of ShopProduct elements plus a hasMore flag; both may be null.
 */
package ru.drarerex.core.model.network

data class ProductsResponse(
    val elements: List<ShopProduct>?,
    val hasMore: Boolean?,
)
