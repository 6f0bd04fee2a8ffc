/*
 * Wraps a nullable list of personalized products, reusing the dashboard product model.
 */
package ru.drarerex.core.model.network

data class GoodsPersonalizedProducts(
    val elements: List<GoodsDashboardBlockProduct>?
)
