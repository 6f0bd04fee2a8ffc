/*
 * Carries a product list, a flag for more items and an empty-state payload.
 */
package ru.drarerex.core.model.network

data class GoodsFavoriteItems(
        val hasMore: Boolean?,
        val elements: List<GoodsListProduct>?,
        val empty: GoodsScannerEmpty?
)
