/*
 * Pairs an optional product with an optional list of session items.
 */
package ru.drarerex.core.model.network

data class GoodsProductScanResult(
    val goods: GoodsProduct?,
    val sessionGoods: List<GoodsSessionItem>?
)
