/*
 * Wraps a nullable deal list with a nullable hasMore flag and metadata.
 */
package ru.drarerex.core.model.network

data class GoodsDeals(
    val elements: List<GoodsDeal>?,
    val hasMore: Boolean?,
    val metadata: GoodsDealsMetadata?
)
