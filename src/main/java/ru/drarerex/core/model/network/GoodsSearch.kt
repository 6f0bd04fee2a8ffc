/*
 * Bundles a nullable product list, a more-results flag, a search id and empty-state text.
 */
package ru.drarerex.core.model.network

data class GoodsSearch(
    val elements: List<GoodsListProduct>?,
    val hasMore: Boolean?,
    val searchId: Long?,
    val empty: GoodsSearchEmpty?
)
