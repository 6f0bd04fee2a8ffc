/*
 * Holds one page of coupon products, a more-pages flag, total and metadata.
 */
package ru.drarerex.core.model.network

data class CouponsProducts(
    val elements: List<CouponProduct>?,
    val hasMore: Boolean?,
    val total: Int?,
    val metadata: CouponsProductsMetadata?,
)
