/*
 * Holds the single nullable category that accompanies a deal list in GoodsDeals.
 */
package ru.drarerex.core.model.network

data class GoodsDealsMetadata(
    val category: GoodsCategory?
)
